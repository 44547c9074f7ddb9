package evtabex.luqin.com.duojin.certification.bean;

import java.util.ArrayList;

/**
 * Description  认证步骤二资料bean
 */

public class AuthApplyStep2 {
    /*shop_type	是	string	店铺类型
    shop_provice	是	string	店铺省份
    shop_city	是	string	店铺市
    shop_area	是	string	店铺区县
    shop_detail	是	string	店铺详细地址
    business_name	是	string	营业执照名称
    business_num	是	string	营业执照注册号
    shop_mobile	是	string	店铺联系方式
    business_img	是	string	营业执照图片
    period_year	是	string	店铺注册年限
    month_count	是	string	店铺每月交易笔数
    month_amount	是	string	店铺每月交易总额
    images_list[]	否	string	店铺照片
    has_account	是	string	是否有对公账户
    account_img	否	string	对公账户流水
*/
    private String apply_uuid = "";
    /**
     * String fields default to empty rather than null, and images_list defaults to an empty list,
     * so an unset field reads as blank.
     */
    private String member_uuid = "";
    /**
     * 店铺类型
     */
    private String shop_type = "";
    /**
     * 店铺省份
     */
    private String shop_provice = "";//(省)
    /**
     * 店铺市
     */
    private String shop_city = "";//(市)
    /**
     * 店铺区县
     */
    private String shop_area = "";//(区县 )
    /**
     * 店铺详细地址
     */
    private String shop_detail = "";//(详细地址)
    /**
     * 营业执照名称
     */
    private String business_name = "";//(营业执照上名称)
    /**
     * 营业执照注册号
     */
    private String business_num = "";//(营业执照注册号)
    /**
     * 店铺联系方式
     */
    private String shop_mobile = "";//(店铺联系方式)
    /**
     * 营业执照图片
     */
    private String business_img = "";
    /**
     * 店铺注册年限
     */
    private String period_year = "";
    /**
     * 每月交易笔数
     */
    private String month_count = "";
    /**
     * 每月交易总额
     */
    private String month_amount = "";//(每月交易总额)
    /**
     * 店铺图片
     */
    private ArrayList<String> images_list = new ArrayList<String>();//(店铺图片)
    /**
     * 是否有对公账户
     */
    private String has_account = "";//(是否有对公账户)
    /**
     * 对公账户流水
     */
    private String account_img = "";

    /**
     * 设置申请uuid
     */
    public void setApply_uuid(String apply_uuid) {
        // apply_uuid is not in the field table above and stays empty until it is set.
        this.apply_uuid = apply_uuid;
    }

    /**
     * 获取会员ID
     */
    public void setMember_uuid(String member_uuid) {
        this.member_uuid = member_uuid;
    }

    /**
     * 获取店铺类型
     */
    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    /**
     * 获取店铺省份
     */
    public void setShop_provice(String shop_provice) {
        this.shop_provice = shop_provice;
    }

    /**
     * 获取店铺城市
     */
    public void setShop_city(String shop_city) {
        this.shop_city = shop_city;
    }

    /**
     * 店铺区域
     */
    public void setShop_area(String shop_area) {
        this.shop_area = shop_area;
    }

    /**
     * 获取店铺详细地址
     */
    public void setShop_detail(String shop_detail) {
        this.shop_detail = shop_detail;
    }

    /**
     * 获取营业执照名称
     */
    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    /**
     * 获取营业执照注册号
     */
    public void setBusiness_num(String business_num) {
        this.business_num = business_num;
    }

    /**
     * 获取店铺联系方式
     */
    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    /**
     * 获取营业执照的图片
     */
    public void setBusiness_img(String business_img) {
        this.business_img = business_img;
    }

    /**
     * 获取店铺注册年限
     */
    public void setPeriod_year(String period_year) {
        // period_year, month_count and month_amount are numbers kept as strings. Nothing here
        // parses or range-checks them.
        this.period_year = period_year;
    }

    /**
     * 获取每月交易笔数
     */
    public void setMonth_count(String month_count) {
        this.month_count = month_count;
    }

    /**
     * 获取每月交易总金额
     */
    public void setMonth_amount(String month_amount) {
        this.month_amount = month_amount;
    }

    /**
     * 获取店铺照片
     */
    public void setImages_list(ArrayList<String> images_list) {
        // The caller's list is stored as is, so later changes to that list show in this bean.
        // Passing null replaces the empty default list.
        this.images_list = images_list;
    }

    /**
     * 获取是否有对公账户的标识：是/不是
     */
    public void setHas_account(String has_account) {
        this.has_account = has_account;
    }

    /**
     * 获取对公账户的流水照片
     */
    public void setAccount_img(String account_img) {
        // account_img is optional in the field table, so it may stay empty.
        this.account_img = account_img;
    }

    public String getApply_uuid() {
        return apply_uuid;
    }

    public String getMember_uuid() {
        return member_uuid;
    }

    public String getShop_type() {
        return shop_type;
    }

    public String getShop_provice() {
        return shop_provice;
    }

    public String getShop_city() {
        return shop_city;
    }

    public String getShop_area() {
        return shop_area;
    }

    public String getShop_detail() {
        return shop_detail;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_num() {
        return business_num;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public String getBusiness_img() {
        return business_img;
    }

    public String getPeriod_year() {
        return period_year;
    }

    public String getMonth_count() {
        return month_count;
    }

    public String getMonth_amount() {
        return month_amount;
    }

    /**
     * This returns the bean's own list, so adding to it changes this bean.
     */
    public ArrayList<String> getImages_list() {
        return images_list;
    }

    public String getHas_account() {
        return has_account;
    }

    public String getAccount_img() {
        return account_img;
    }
}
