/*
 * Holds the merchant directory reply. Its result is directly a list of province rows rather than
 * one object. Each row pairs a province label with an ArrayList of merchants, each holding a
 * member id, name, avatar and level icon. Getters return and setters store the same references.
 */
package evtabex.luqin.com.duojin.dynamic.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of getAllMerchant: merchants grouped by province, one row per province.
 */
public class GetAllMerchantBean {

    private String status;
    private String message;
    /**
     * A list at the top level, unlike the object-wrapped result of most replies here; null until
     * set.
     */
    private List<ResultBean> result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<ResultBean> getResult() { return result; }
    public void setResult(List<ResultBean> result) { this.result = result; }

    public static class ResultBean {

        /**
         * The row's label. Rows are not merged here, so two rows with the same label stay
         * separate.
         */
        private String shop_provice;
        /**
         * ArrayList because the row adapter takes an ArrayList.
         */
        private ArrayList<MerchantListBean> merchant_list;

        public String getShop_provice() { return shop_provice; }
        public void setShop_provice(String shop_provice) { this.shop_provice = shop_provice; }
        public ArrayList<MerchantListBean> getMerchant_list() { return merchant_list; }
        public void setMerchant_list(ArrayList<MerchantListBean> merchant_list) { this.merchant_list = merchant_list; }

        public static class MerchantListBean {

            /**
             * The only id in the entry; the other three fields are for display.
             */
            private String member_uuid;
            private String nick_name;
            private String head_img;
            private String level_ico;

            public String getMember_uuid() { return member_uuid; }
            public void setMember_uuid(String member_uuid) { this.member_uuid = member_uuid; }
            public String getNick_name() { return nick_name; }
            public void setNick_name(String nick_name) { this.nick_name = nick_name; }
            public String getHead_img() { return head_img; }
            public void setHead_img(String head_img) { this.head_img = head_img; }
            public String getLevel_ico() { return level_ico; }
            public void setLevel_ico(String level_ico) { this.level_ico = level_ico; }
        }
    }
}
