/*
 * Pairs a member id with an amount string.
 */
package evtabex.luqin.com.duojin.postbean;

public class DepositAmountGet {
    public String member_uuid;
    public String amount;

    public DepositAmountGet(String member_uuid, String amount) {
        this.member_uuid = member_uuid;
        this.amount = amount;
    }
}
