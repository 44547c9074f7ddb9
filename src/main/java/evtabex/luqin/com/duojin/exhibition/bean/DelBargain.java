package evtabex.luqin.com.duojin.exhibition.bean;

/**
 * Request deleting a closed bargain from the member's list.
 */
public class DelBargain {
    private String exhibition_bargain_uuid;
    private String member_uuid;

    public DelBargain(String exhibition_bargain_uuid, String member_uuid) {
        this.exhibition_bargain_uuid = exhibition_bargain_uuid;
        this.member_uuid = member_uuid;
    }
}
