/*
 * Holds a member id with paging values rows and page, kept as strings.
 */
package evtabex.luqin.com.duojin.postbean;

public class EarnestMoneyDetail {
    public String member_uuid;
    public String rows;
    public String page;


    public EarnestMoneyDetail(String member_uuid, String rows, String page) {
        this.member_uuid = member_uuid;
        this.rows = rows;
        this.page = page;
    }
}
