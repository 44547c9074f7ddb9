/*
 * Carries step four of the application: the application and member ids, a skip flag, the phone
 * service password and an SMS captcha. All of them are strings that default to empty and pass
 * through their setters and getters unchanged.
 */
package evtabex.luqin.com.duojin.certification.bean;

/**
 * Description 认证4步骤bean
 */

public class AuthApplyStep4 {
    /**
     * apply_uuid   客户申请认证的apply_uuid
     * member_uuid  会员的member_uuid
     * is_skip      是否跳过
     * mobile_pwd   手机服务密码
     * captcha      短信验证码
     */
    private String apply_uuid = "";
    private String member_uuid = "";
    /**
     * The skip flag is a string, not a boolean, so its format is whatever the caller sets.
     */
    private String is_skip = "";
    private String mobile_pwd = "";
    private String captcha = "";

    public void setApply_uuid(String apply_uuid) {
        this.apply_uuid = apply_uuid;
    }

    public void setMember_uuid(String member_uuid) {
        this.member_uuid = member_uuid;
    }

    public void setIs_skip(String is_skip) {
        this.is_skip = is_skip;
    }

    public void setMobile_pwd(String mobile_pwd) {
        this.mobile_pwd = mobile_pwd;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getApply_uuid() {
        return apply_uuid;
    }

    public String getMember_uuid() {
        return member_uuid;
    }

    public String getIs_skip() {
        return is_skip;
    }

    public String getMobile_pwd() {
        return mobile_pwd;
    }

    public String getCaptcha() {
        return captcha;
    }
}
