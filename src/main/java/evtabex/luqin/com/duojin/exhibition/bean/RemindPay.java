/*
 * Pairs a bargain id and a member id in private strings that only the constructor sets.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

public class RemindPay {
    private String exhibition_bargain_uuid;
    private String member_uuid;

    public RemindPay(String exhibition_bargain_uuid, String member_uuid) {
        this.exhibition_bargain_uuid = exhibition_bargain_uuid;
        this.member_uuid = member_uuid;
    }
}
