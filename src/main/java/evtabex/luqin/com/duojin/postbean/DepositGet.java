/*
 * Pairs a member id with a deposit id.
 */
package evtabex.luqin.com.duojin.postbean;

public class DepositGet {
    public String member_uuid;
    public String deposit_uuid;

    public DepositGet(String member_uuid, String deposit_uuid) {
        this.member_uuid = member_uuid;
        this.deposit_uuid = deposit_uuid;
    }
}
