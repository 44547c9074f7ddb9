/*
 * Pairs a member uuid with an exhibition uuid, set only through the constructor.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

public class GetShareImg {
    private String member_uuid;
    private String exhibition_uuid;

    public GetShareImg(String member_uuid, String exhibition_uuid) {
        this.member_uuid = member_uuid;
        this.exhibition_uuid = exhibition_uuid;
    }

}
