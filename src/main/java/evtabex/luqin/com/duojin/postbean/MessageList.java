/*
 * Holds a member id with paging values rows and page as strings.
 */
package evtabex.luqin.com.duojin.postbean;

public class MessageList {
    public String member_uuid;
    public String rows;
    public String page;

    public MessageList(String member_uuid, String rows, String page) {
        this.member_uuid = member_uuid;
        this.rows = rows;
        this.page = page;
    }
}
