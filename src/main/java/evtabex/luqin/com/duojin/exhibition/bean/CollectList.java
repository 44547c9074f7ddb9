package evtabex.luqin.com.duojin.exhibition.bean;

/**
 * Collected-goods list request. type "" is all, "0" on sale, "1" invalid. rows and page are
 * strings; type and page change after construction.
 */
public class CollectList {
    private String exhibition_member_uuid;
    private String member_uuid;
    private String type;
    private String rows;
    private String page;

    public CollectList(String exhibition_member_uuid, String member_uuid, String type, String rows, String page) {
        this.exhibition_member_uuid = exhibition_member_uuid;
        this.member_uuid = member_uuid;
        this.type = type;
        this.rows = rows;
        this.page = page;
    }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getPage() { return page; }
    public void setPage(String page) { this.page = page; }
}
