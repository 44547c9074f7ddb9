/*
 * Carries a request to reset the phone service password: the application and member ids, a type
 * string, the new password and an SMS captcha. Each field defaults to an empty string, and its
 * getter and setter pass the value through unchanged.
 */
package evtabex.luqin.com.duojin.certification.bean;

/**
 * Description  重设手机服务密码
 */

public class AuthResetJXLMobilePWD {
    /**
     * apply_uuid (customer_apply_info中的apply_uuid)
     * member_uuid	是	string	获取当前用户信息时返回uuid
     * type	是	string	（mobile/password）
     * password	否	string	手机服务密码
     * captcha  短信验证码
     */
    private String apply_uuid = "";
    private String member_uuid = "";
    /**
     * The block comment above gives mobile and password as the type values; nothing in this class
     * checks the value.
     */
    private String type = "";
    private String password = "";
    private String captcha = "";

    public String getApply_uuid() {
        return apply_uuid;
    }

    public String getMember_uuid() {
        return member_uuid;
    }

    public String getType() {
        return type;
    }

    public String getPassword() {
        return password;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setApply_uuid(String apply_uuid) {
        this.apply_uuid = apply_uuid;
    }

    public void setMember_uuid(String member_uuid) {
        this.member_uuid = member_uuid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
