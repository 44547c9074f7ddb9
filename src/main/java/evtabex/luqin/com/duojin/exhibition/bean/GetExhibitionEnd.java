package evtabex.luqin.com.duojin.exhibition.bean;

/**
 * Request for the member's closing figures of one exhibition.
 */
public class GetExhibitionEnd {
    private String member_uuid;
    private String exhibition_uuid;

    public GetExhibitionEnd(String member_uuid, String exhibition_uuid) {
        this.member_uuid = member_uuid;
        this.exhibition_uuid = exhibition_uuid;
    }
}
