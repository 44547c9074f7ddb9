/*
 * Carries an exhibition id, a member id and paging values as public strings set once by the
 * constructor; rows and page stay text, matching the quoted values in the sample.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

public class LiveChatGoodsList {
    /**
     *     {
     "exhibition_uuid":"d622b410bf25460caf75f446595c28f5",
     "member_uuid":"d622b410bf25460caf75f446595c28f4",
     "rows":"3",
     "page":"1"
     }
     */
    public String exhibition_uuid;
    public String member_uuid;
    public String rows;
    public String page;

    public LiveChatGoodsList(String exhibition_uuid, String member_uuid, String rows, String page) {
        this.exhibition_uuid = exhibition_uuid;
        this.member_uuid = member_uuid;
        this.rows = rows;
        this.page = page;
    }
}
