/*
 * Pairs a member uuid with a refund record uuid for a single lookup.
 */
package evtabex.luqin.com.duojin.postbean;

public class refundGetInfo {
    public String member_uuid;
    public String re_uuid;

    public refundGetInfo(String member_uuid, String re_uuid) {
        this.member_uuid = member_uuid;
        this.re_uuid = re_uuid;
    }
}
