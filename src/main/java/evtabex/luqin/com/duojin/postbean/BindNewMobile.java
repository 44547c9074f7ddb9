/*
 * Pairs a member id with a mobile code and the new mobile number to bind.
 */
package evtabex.luqin.com.duojin.postbean;

public class BindNewMobile {
    public String member_uuid;
    public String mobile_code;
    public String new_mobile;

    public BindNewMobile(String member_uuid, String mobile_code, String new_mobile) {
        this.member_uuid = member_uuid;
        this.mobile_code = mobile_code;
        this.new_mobile = new_mobile;
    }
}
