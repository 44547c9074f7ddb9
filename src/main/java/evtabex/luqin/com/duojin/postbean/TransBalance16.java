/*
 * Holds a seller uuid plus a type filter, with optional paging. The two-argument constructor
 * leaves rows and page null.
 */
package evtabex.luqin.com.duojin.postbean;

public class TransBalance16 {

    public String member_seller_uuid;
    public String type;
    public String rows;
    public String page;

    public TransBalance16(String member_seller_uuid, String type, String rows, String page) {
        this.member_seller_uuid = member_seller_uuid;
        this.type = type;
        this.rows = rows;
        this.page = page;
    }

    public TransBalance16(String member_seller_uuid, String type) {
        this.member_seller_uuid = member_seller_uuid;
        this.type = type;
    }
}
