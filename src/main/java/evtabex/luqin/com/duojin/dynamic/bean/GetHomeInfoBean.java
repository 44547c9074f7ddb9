/*
 * Holds a merchant's home reply in three parts: publisher_info for the header, analysis_data for
 * the sales figures, and a follow flag beside them. Every figure, flag and count is text, so
 * nothing here parses or formats numbers. shop_certificates is declared as an ArrayList, which
 * fixes the type callers receive.
 */
package evtabex.luqin.com.duojin.dynamic.bean;

import java.util.ArrayList;

/**
 * Reply of getHomeInfo: a merchant's shop header, sales figures and whether the viewer follows it.
 */
public class GetHomeInfoBean {

    private String status;
    private String message;
    /**
     * Null until set; all three parts are reached through it.
     */
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean {

        /**
         * Null until set, as is analysis_data, so each part needs its own check.
         */
        private PublisherInfoBean publisher_info;
        private AnalysisDataBean analysis_data;
        /**
         * "1" followed, "0" not followed; may be null.
         */
        private String attention_status;

        public PublisherInfoBean getPublisher_info() { return publisher_info; }
        public void setPublisher_info(PublisherInfoBean publisher_info) { this.publisher_info = publisher_info; }
        public AnalysisDataBean getAnalysis_data() { return analysis_data; }
        public void setAnalysis_data(AnalysisDataBean analysis_data) { this.analysis_data = analysis_data; }
        public String getAttention_status() { return attention_status; }
        public void setAttention_status(String attention_status) { this.attention_status = attention_status; }

        public static class PublisherInfoBean {

            /**
             * Header data. certificate_status and shop_certificates are separate fields and are
             * not checked against each other, so a "1" status can sit beside a null or empty list.
             */
            private String nick_name;
            private String head_img;
            private String remark;
            /**
             * "1" certified; may be null.
             */
            private String certificate_status;
            /**
             * ArrayList because it is handed on as a string-array-list extra; may be null.
             */
            private ArrayList<String> shop_certificates;

            public String getNick_name() { return nick_name; }
            public void setNick_name(String nick_name) { this.nick_name = nick_name; }
            public String getHead_img() { return head_img; }
            public void setHead_img(String head_img) { this.head_img = head_img; }
            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }
            public String getCertificate_status() { return certificate_status; }
            public void setCertificate_status(String certificate_status) { this.certificate_status = certificate_status; }
            public ArrayList<String> getShop_certificates() { return shop_certificates; }
            public void setShop_certificates(ArrayList<String> shop_certificates) { this.shop_certificates = shop_certificates; }
        }

        /**
         * Both figures are null when the owner has hidden them.
         */
        public static class AnalysisDataBean {

            /**
             * Kept as text, so a value such as "1200.50" is shown exactly as sent, and any
             * arithmetic needs parsing first.
             */
            private String history_sell_count;
            private String history_income;

            public String getHistory_sell_count() { return history_sell_count; }
            public void setHistory_sell_count(String history_sell_count) { this.history_sell_count = history_sell_count; }
            public String getHistory_income() { return history_income; }
            public void setHistory_income(String history_income) { this.history_income = history_income; }
        }
    }
}
