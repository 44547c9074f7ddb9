/*
 * Paging query for orders by member and type, with filters that vary by constructor. Fields a
 * constructor does not take stay null. setPage lets the same object be reused to ask for another
 * page.
 */
package evtabex.luqin.com.duojin.postbean;

public class OrderList {
    private String member_uuid;
    public String type;
    public String status;
    private String rows;
    public String page;
    private String is_instalment;
    public String order_status;
    private String exhibition_status;
    private String exhibition_uuid;

    /**
     * Five strings: status filter plus paging; is_instalment, order_status and both exhibition
     * fields stay null.
     */
    public OrderList(String member_uuid, String type, String status, String rows, String page) {
        this.member_uuid = member_uuid;
        this.type = type;
        this.status = status;
        this.rows = rows;
        this.page = page;
    }

    /**
     * Seven strings: order_status and both exhibition fields instead of status; status and
     * is_instalment stay null.
     */
    public OrderList(String member_uuid, String type, String order_status, String exhibition_status, String exhibition_uuid, String rows, String page) {
        this.member_uuid = member_uuid;
        this.type = type;
        this.order_status = order_status;
        this.exhibition_status = exhibition_status;
        this.exhibition_uuid = exhibition_uuid;
        this.rows = rows;
        this.page = page;
    }

    /**
     * Six strings: adds is_instalment to the status filter; order_status and the exhibition fields
     * stay null.
     */
    public OrderList(String member_uuid, String type, String status, String is_instalment, String rows, String page) {
        this.member_uuid = member_uuid;
        this.type = type;
        this.status = status;
        this.is_instalment = is_instalment;
        this.rows = rows;
        this.page = page;
    }

    /**
     * Only page is mutable after construction, so the other filters stay as the constructor set
     * them.
     */
    public void setPage(String page) {
        this.page = page;
    }
}
