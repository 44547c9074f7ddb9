package evtabex.luqin.com.duojin.exhibition.bean;

/**
 * Request for the member's own exhibition goods. type "0" is all, "1" on shelf, "2" off shelf.
 * rows and page are strings; type and page change after construction.
 */
public class FindByExhibitionMember {
    private String member_uuid;
    private String type;
    private String rows;
    private String page;

    public FindByExhibitionMember(String member_uuid, String type, String rows, String page) {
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
