package evtabex.luqin.com.duojin.postbean;

/**
 * Holds a member id, a type and paging values rows and page, all strings.
 */
public class RefundList {
   public String member_uuid;
   public String type;
   public String rows;
   public String page;

    public RefundList(String member_uuid, String type, String rows, String page) {
        this.member_uuid = member_uuid;
        this.type = type;
        this.rows = rows;
        this.page = page;
    }
}
