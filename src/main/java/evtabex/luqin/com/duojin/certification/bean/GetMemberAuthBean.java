/*
 * Holds the certification progress reply. result gathers every value saved so far in the merchant
 * application: identity fields and card images, shop type and business details, the shop address,
 * trading figures and an image list, bank details, a contact person, and a nested data block.
 * Fields are filled through setters and read through getters with no checks. A reader therefore
 * finds what a step still needs by seeing which of that step's fields are null.
 */
package evtabex.luqin.com.duojin.certification.bean;

import java.util.ArrayList;

/**
 * Reply to the certification progress query (status "0" is success).
 */
public class GetMemberAuthBean {
    /**
     * status is compared as a String, so only the exact text "0" counts as success; "00" or " 0"
     * would not.
     */
    private String status;
    private String message;
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    /**
     * Everything saved so far in the merchant certification application; each step reads its own
     * fields. Unsaved fields are null.
     */
    public static class ResultBean {
        /**
         * Names use underscores in the field and in both accessors, for example real_name with
         * getReal_name, so a rename must change all three.
         */
        private String real_name;
        private String card_id;
        /**
         * card_img_facade and card_img_back are stored as text. Each stays null until that side
         * has been saved.
         */
        private String card_img_facade;
        private String card_img_back;
        private String wechat_id;
        private String mobile;
        /**
         * shop_type is free text here. Nothing in the class ties it to whether the business_
         * fields are filled.
         */
        private String shop_type;
        private String business_name;
        private String business_num;
        private String business_img;
        private String account_img;
        /**
         * shop_provice keeps that spelling in the field and its accessors. Province, city and area
         * are three separate strings, the same depth as the tree in QueryPcaBean.
         */
        private String shop_provice;
        private String shop_city;
        private String shop_area;
        private String shop_detail;
        private String shop_mobile;
        /**
         * period_year, month_count and month_amount are Strings, so any range check or arithmetic
         * needs parsing first. An unsaved value is null, not "0".
         */
        private String period_year;
        private String month_count;
        private String month_amount;
        /**
         * Declared as ArrayList rather than List, so callers of the setter must pass an ArrayList.
         * It is null until images have been saved, and it may also be empty.
         */
        private ArrayList<String> images_list;
        private String bank_name;
        private String bank_branch;
        /**
         * bank_card is kept as plain text, with no format or length check in this class.
         */
        private String bank_card;
        private String bank_mobile;
        /**
         * The three contact_ fields are independent Strings, so one may be saved while the others
         * are still null.
         */
        private String contact_name;
        private String contact_position;
        private String contact_mobile;
        /**
         * A nested block that stays null until that step has data, so check it before reading its
         * fields.
         */
        private JxlDataBean jxl_data;

        public String getReal_name() { return real_name; }
        public void setReal_name(String real_name) { this.real_name = real_name; }
        public String getCard_id() { return card_id; }
        public void setCard_id(String card_id) { this.card_id = card_id; }
        public String getCard_img_facade() { return card_img_facade; }
        public void setCard_img_facade(String card_img_facade) { this.card_img_facade = card_img_facade; }
        public String getCard_img_back() { return card_img_back; }
        public void setCard_img_back(String card_img_back) { this.card_img_back = card_img_back; }
        public String getWechat_id() { return wechat_id; }
        public void setWechat_id(String wechat_id) { this.wechat_id = wechat_id; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public String getShop_type() { return shop_type; }
        public void setShop_type(String shop_type) { this.shop_type = shop_type; }
        public String getBusiness_name() { return business_name; }
        public void setBusiness_name(String business_name) { this.business_name = business_name; }
        public String getBusiness_num() { return business_num; }
        public void setBusiness_num(String business_num) { this.business_num = business_num; }
        public String getBusiness_img() { return business_img; }
        public void setBusiness_img(String business_img) { this.business_img = business_img; }
        public String getAccount_img() { return account_img; }
        public void setAccount_img(String account_img) { this.account_img = account_img; }
        public String getShop_provice() { return shop_provice; }
        public void setShop_provice(String shop_provice) { this.shop_provice = shop_provice; }
        public String getShop_city() { return shop_city; }
        public void setShop_city(String shop_city) { this.shop_city = shop_city; }
        public String getShop_area() { return shop_area; }
        public void setShop_area(String shop_area) { this.shop_area = shop_area; }
        public String getShop_detail() { return shop_detail; }
        public void setShop_detail(String shop_detail) { this.shop_detail = shop_detail; }
        public String getShop_mobile() { return shop_mobile; }
        public void setShop_mobile(String shop_mobile) { this.shop_mobile = shop_mobile; }
        public String getPeriod_year() { return period_year; }
        public void setPeriod_year(String period_year) { this.period_year = period_year; }
        public String getMonth_count() { return month_count; }
        public void setMonth_count(String month_count) { this.month_count = month_count; }
        public String getMonth_amount() { return month_amount; }
        public void setMonth_amount(String month_amount) { this.month_amount = month_amount; }
        public ArrayList<String> getImages_list() { return images_list; }
        public void setImages_list(ArrayList<String> images_list) { this.images_list = images_list; }
        public String getBank_name() { return bank_name; }
        public void setBank_name(String bank_name) { this.bank_name = bank_name; }
        public String getBank_branch() { return bank_branch; }
        public void setBank_branch(String bank_branch) { this.bank_branch = bank_branch; }
        public String getBank_card() { return bank_card; }
        public void setBank_card(String bank_card) { this.bank_card = bank_card; }
        public String getBank_mobile() { return bank_mobile; }
        public void setBank_mobile(String bank_mobile) { this.bank_mobile = bank_mobile; }
        public String getContact_name() { return contact_name; }
        public void setContact_name(String contact_name) { this.contact_name = contact_name; }
        public String getContact_position() { return contact_position; }
        public void setContact_position(String contact_position) { this.contact_position = contact_position; }
        public String getContact_mobile() { return contact_mobile; }
        public void setContact_mobile(String contact_mobile) { this.contact_mobile = contact_mobile; }
        public JxlDataBean getJxl_data() { return jxl_data; }
        public void setJxl_data(JxlDataBean jxl_data) { this.jxl_data = jxl_data; }

        /**
         * jxl_reset_pwd_method "0" means the carrier password cannot be reset; "1" and "2" can.
         */
        public static class JxlDataBean {
            /**
             * Both fields are Strings. jxl_reset_pwd_method must be compared as text, and null
             * means the value was never set.
             */
            private String jxl_ds_name;
            private String jxl_reset_pwd_method;

            public String getJxl_ds_name() { return jxl_ds_name; }
            public void setJxl_ds_name(String jxl_ds_name) { this.jxl_ds_name = jxl_ds_name; }
            public String getJxl_reset_pwd_method() { return jxl_reset_pwd_method; }
            public void setJxl_reset_pwd_method(String jxl_reset_pwd_method) { this.jxl_reset_pwd_method = jxl_reset_pwd_method; }
        }
    }
}
