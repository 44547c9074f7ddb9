/*
 * Groups a member uuid, a status and the paging values rows and page, all kept as strings in
 * public fields that the constructor fills.
 */
package evtabex.luqin.com.duojin.revenue.bean;

public class TransList {
    public TransList(String member_uuid, String status, String rows, String page) {
        this.member_uuid = member_uuid;
        this.status = status;
        this.rows = rows;
        this.page = page;
    }

    public String member_uuid;
    public String status;
    public String rows;
    public String page;
}
