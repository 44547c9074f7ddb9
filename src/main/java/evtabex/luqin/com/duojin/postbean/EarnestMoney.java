/*
 * Holds a member id, an amount, a pay way and an openid, all as strings set by one constructor.
 */
package evtabex.luqin.com.duojin.postbean;

public class EarnestMoney {
    public String member_uuid;
    public String amount;
    public String payway;
    public String openid;

    public EarnestMoney(String member_uuid, String amount, String payway, String openid) {
        this.member_uuid = member_uuid;
        this.amount = amount;
        this.payway = payway;
        this.openid = openid;
    }
}
