/*
 * Holds the parameters sent to start an annuity payment: the member, the amount, return and show
 * URLs, an openid and the payway. RechargeActivity passes empty strings for both URLs and the
 * openid.
 */
package evtabex.luqin.com.duojin.recharge.bean;

public class InitMemberAnnuity {
    public String member_uuid;
    public String amount;
    public String return_url;
    public String show_url;
    public String openid;
    public String payway;

    public InitMemberAnnuity(String member_uuid, String amount, String return_url, String show_url, String openid, String payway) {
        this.member_uuid = member_uuid;
        this.amount = amount;
        this.return_url = return_url;
        this.show_url = show_url;
        this.openid = openid;
        this.payway = payway;
    }
}
