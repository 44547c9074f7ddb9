package evtabex.luqin.com.duojin.exhibition.bean;

/**
 * Bargain list request. type "1" lists the bargains the member sent (filtered by buyer_status:
 * "0" open, "1" accepted, "2" closed), type "0" the ones received (filtered by seller_status:
 * "1" processed, "2" closed). The unused filter is sent as "". rows and page are strings; only
 * page changes after construction.
 */
public class FindByMember {
    private String member_uuid;
    private String type;
    private String seller_status;
    private String buyer_status;
    private String rows;
    private String page;

    public FindByMember(String member_uuid, String type, String seller_status, String buyer_status, String rows, String page) {
        this.member_uuid = member_uuid;
        this.type = type;
        this.seller_status = seller_status;
        this.buyer_status = buyer_status;
        this.rows = rows;
        this.page = page;
    }

    public String getPage() { return page; }
    public void setPage(String page) { this.page = page; }
}
