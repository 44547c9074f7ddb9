/*
 * Identifies one transaction of one seller by pairing the seller uuid with the transaction uuid.
 */
package evtabex.luqin.com.duojin.postbean;

public class WithdrawDetail {
    public String member_seller_uuid;
    public String transaction_uuid;

    public WithdrawDetail(String member_seller_uuid, String transaction_uuid) {
        this.member_seller_uuid = member_seller_uuid;
        this.transaction_uuid = transaction_uuid;
    }
}
