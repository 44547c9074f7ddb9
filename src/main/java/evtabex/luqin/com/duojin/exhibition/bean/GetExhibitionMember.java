/*
 * Pairs a member id with an exhibition id, fixed by its constructor; no method reads them back.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

public class GetExhibitionMember {
    public GetExhibitionMember(String member_uuid, String exhibition_uuid) {
        this.member_uuid = member_uuid;
        this.exhibition_uuid = exhibition_uuid;
    }

    private String member_uuid;
    private String exhibition_uuid;
}
