package evtabex.luqin.com.duojin.certification.bean;

/**
 * Description 认证资料步骤一bean、
 */
public class AuthApplyStep1 {
    /**
     * member_uuid	是	string	获取当前用户信息时返回uuid
     * real_name	是	string	真实姓名
     * card_id	是	string	身份证号码
     * mobile	是	string	手机号码
     * card_img_facade	是	string	身份证正面
     * card_img_back	是	string	身份证反面
     * mobile_code	是	string	短信验证码
     * wechat_id	是	string	微信号
     */
    /**
     * 获取会员ID
     */
    public String member_uuid = "";
    /**
     * 获取真实姓名
     */
    public String real_name = "";
    /**
     * 获取身份证号码
     */
    public String card_id = "";
    /**
     * 获取会员手机号
     */
    public String mobile = "";
    /**
     * 获取身份证正面照片
     */
    public String card_img_facade = "";
    /**
     * 获取身份证反面照片
     */
    public String card_img_back = "";
    /**
     * 获取短信验证码
     */
    public String mobile_code = "";
    /**
     * 获取微信号
     */
    public String wechat_id = "";

    /**
     * Every field starts as an empty string, so this form yields a request whose fields are all
     * present but blank.
     */
    public AuthApplyStep1() {
    }

    /**
     * Arguments are stored as given, so a null passed here replaces the empty-string default.
     */
    public AuthApplyStep1(String member_uuid, String real_name, String card_id, String mobile, String card_img_facade, String card_img_back, String mobile_code, String wechat_id) {
        this.member_uuid = member_uuid;
        this.real_name = real_name;
        this.card_id = card_id;
        this.mobile = mobile;
        this.card_img_facade = card_img_facade;
        this.card_img_back = card_img_back;
        this.mobile_code = mobile_code;
        this.wechat_id = wechat_id;
    }

    /**
     * The fields are also public, so a setter is only one way to fill this bean. Neither way
     * checks the value.
     */
    public void setMember_uuid(String member_uuid) {
        this.member_uuid = member_uuid;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCard_img_facade(String card_img_facade) {
        this.card_img_facade = card_img_facade;
    }

    public void setCard_img_back(String card_img_back) {
        this.card_img_back = card_img_back;
    }

    public void setMobile_code(String mobile_code) {
        this.mobile_code = mobile_code;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }
}
