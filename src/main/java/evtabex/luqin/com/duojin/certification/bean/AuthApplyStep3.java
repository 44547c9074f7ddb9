/*
 * Holds the step-three bank card details of an authentication application as string fields, each
 * with a setter and a getter that store and return the value unchanged. Every field starts as an
 * empty string, so a field that was never set reads as "" rather than null.
 */
package evtabex.luqin.com.duojin.certification.bean;

/**
 * Description 认证步骤三资料bean（银行卡信息）
 */

public class AuthApplyStep3 {
    /**
     * Together with member_uuid, this ties the bank data to one application of one member.
     */
    private String apply_uuid = "";
    private String member_uuid = "";
    /**
     * Name and ID number are separate fields here, independent of the step-one bean, and stay
     * empty unless set on this object.
     */
    private String real_name = "";
    private String card_id = "";
    private String bank_mobile = "";
    private String mobile_code = "";
    /**
     * Bank name and branch are the optional fields of this step; left unset they stay empty
     * strings.
     */
    private String bank_name = "";
    private String bank_branch = "";
    private String bank_card = "";

    public void setApply_uuid(String apply_uuid) {
        this.apply_uuid = apply_uuid;
    }

    public void setMember_uuid(String member_uuid) {
        this.member_uuid = member_uuid;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setBank_mobile(String bank_mobile) {
        this.bank_mobile = bank_mobile;
    }

    public void setMobile_code(String mobile_code) {
        this.mobile_code = mobile_code;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getApply_uuid() {
        return apply_uuid;
    }

    public String getMember_uuid() {
        return member_uuid;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getBank_mobile() {
        return bank_mobile;
    }

    public String getMobile_code() {
        return mobile_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public String getBank_card() {
        return bank_card;
    }
    /*
   apply_uuid (customer_apply_info中的apply_uuid)
   member_uuid	是	string	获取当前用户信息时返回uuid
   real_name	是	string	真实姓名
   card_id	是	string	身份证号码
   bank_mobile	是	string	银行预留手机号
   mobile_code	是	string	短信验证码
   bank_name	否	string	银行卡所属银行
   bank_branch	否	string	银行卡支行
   bank_card	是	string	银行卡号
   */
}
