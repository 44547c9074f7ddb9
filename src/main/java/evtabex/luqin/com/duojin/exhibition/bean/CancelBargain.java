package evtabex.luqin.com.duojin.exhibition.bean;

/**
 * Request cancelling one of the member's own bargains that is still open.
 */
public class CancelBargain {
    private String exhibition_bargain_uuid;
    private String member_uuid;

    public CancelBargain(String exhibition_bargain_uuid, String member_uuid) {
        this.exhibition_bargain_uuid = exhibition_bargain_uuid;
        this.member_uuid = member_uuid;
    }
}
