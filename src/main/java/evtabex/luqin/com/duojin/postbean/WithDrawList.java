/*
 * Holds a paged withdrawal-list query for one seller, filtered by a check status string; the
 * constructor sets all four fields.
 */
package evtabex.luqin.com.duojin.postbean;

public class WithDrawList {
    public String member_seller_uuid;
    public String check_status;
    public String rows;
    public String page;

    public WithDrawList(String member_seller_uuid, String check_status, String rows, String page) {
        this.member_seller_uuid = member_seller_uuid;
        this.check_status = check_status;
        this.rows = rows;
        this.page = page;
    }
}
