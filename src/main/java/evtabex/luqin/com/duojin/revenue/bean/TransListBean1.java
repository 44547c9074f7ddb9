/*
 * Holds one page of the transaction list as plain fields with getters and setters: status and
 * message, then a result with pageInfo and trans_list. Every amount, date and id is a String as
 * received. The entry class TransListBean is distinct from the class of the same name nested in
 * GetTransBean.
 */
package evtabex.luqin.com.duojin.revenue.bean;

import java.util.List;

/**
 * Reply to the settlement / account-flow transaction list, paged.
 */
public class TransListBean1 {
    private String status;
    private String message;
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean {
        private PageInfoBean pageInfo;
        /**
         * trans_list holds only this page's entries and no earlier ones, so a screen that loads
         * more pages must append each page's entries itself.
         */
        private List<TransListBean> trans_list;

        public PageInfoBean getPageInfo() { return pageInfo; }
        public void setPageInfo(PageInfoBean pageInfo) { this.pageInfo = pageInfo; }
        public List<TransListBean> getTrans_list() { return trans_list; }
        public void setTrans_list(List<TransListBean> trans_list) { this.trans_list = trans_list; }

        /**
         * status "2" is a withdrawal (shows transaction_id); "1" is pending (shows predict_date).
         */
        public static class TransListBean {
            private String uuid;
            /**
             * status decides, per the class comment, whether transaction_id or predict_date is the
             * one that matters; both fields exist on every entry, and nothing here clears the
             * other.
             */
            private String status;
            /**
             * type, amount and goods_name are stored as received Strings with no parsing, so
             * amount is not a number here.
             */
            private String type;
            private String amount;
            private String goods_name;
            private String transaction_id;
            private String transaction_date;
            private String predict_date;
            private String order_source;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public String getGoods_name() { return goods_name; }
            public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
            public String getTransaction_id() { return transaction_id; }
            public void setTransaction_id(String transaction_id) { this.transaction_id = transaction_id; }
            public String getTransaction_date() { return transaction_date; }
            public void setTransaction_date(String transaction_date) { this.transaction_date = transaction_date; }
            public String getPredict_date() { return predict_date; }
            public void setPredict_date(String predict_date) { this.predict_date = predict_date; }
            public String getOrder_source() { return order_source; }
            public void setOrder_source(String order_source) { this.order_source = order_source; }
        }

        public static class PageInfoBean {
            /**
             * Both are ints and read 0 until set, so an unset pageInfo gives currentPage 0 and
             * totalPage 0, which compare equal; a caller that loads more while currentPage <
             * totalPage, say 2 < 5, must also check that pageInfo itself is not null.
             */
            private int currentPage;
            private int totalPage;

            public int getCurrentPage() { return currentPage; }
            public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
            public int getTotalPage() { return totalPage; }
            public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
        }
    }
}
