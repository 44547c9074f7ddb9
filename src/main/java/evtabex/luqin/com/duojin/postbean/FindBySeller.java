/*
 * Query for a seller's products with sort order and paging; Serializable, so it can travel in an
 * Intent or Bundle.
 */
package evtabex.luqin.com.duojin.postbean;

import java.io.Serializable;

public class FindBySeller implements Serializable {
    /**
     * These filter fields are not set by the constructor and stay null until assigned directly.
     */
    public String brand_uuid;
    public String category_puuid;
    public String category_uuid;
    public String has_storage;
    public String is_circle;
    public String keyword;
    public String quality_uuid;
    public String source;
    public String type;


    public String member_seller_uuid;
    public String sort_by;
    public String rows;
    public String page;

    public FindBySeller(String member_seller_uuid, String sort_by, String rows, String page) {
        this.member_seller_uuid = member_seller_uuid;
        this.sort_by = sort_by;
        this.rows = rows;
        this.page = page;
    }
}
