/*
 * Holds one page of the revenue detail reply. The outer status and message wrap a result, which
 * carries the page's transaction rows and its page counters. Nothing here checks or computes
 * anything: the objects are filled and read only through their setters and getters. Amounts and
 * dates stay Strings, so callers parse them themselves.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to the revenue (transaction) detail list, paged.
 */
public class TransBalaceDetailBean {
    private String status;
    private String message;
    /**
     * Stays null until setResult is called, so readers check it before reaching for the rows or
     * the counters.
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
         * One entry per transaction on this page. The field starts null, so a list that was never
         * set and an empty list are different cases.
         */
        private List<TransListBean> transList;
        private PageInfoBean pageInfo;

        public List<TransListBean> getTransList() { return transList; }
        public void setTransList(List<TransListBean> transList) { this.transList = transList; }
        public PageInfoBean getPageInfo() { return pageInfo; }
        public void setPageInfo(PageInfoBean pageInfo) { this.pageInfo = pageInfo; }

        /**
         * createDate starts with "yyyy-MM"; the list is grouped by month from it.
         */
        public static class TransListBean {
            private String orderId;
            private String createDate;
            private String type;
            /**
             * The amount is kept as text. Parse it, for example with BigDecimal, before adding
             * amounts up, since the class does no conversion.
             */
            private String amount;
            /**
             * isInstalment is a String flag, not a boolean, so it must be compared with the exact
             * text the reply sends.
             */
            private String isInstalment;

            public String getOrderId() { return orderId; }
            public void setOrderId(String orderId) { this.orderId = orderId; }
            public String getCreateDate() { return createDate; }
            public void setCreateDate(String createDate) { this.createDate = createDate; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public String getIsInstalment() { return isInstalment; }
            public void setIsInstalment(String isInstalment) { this.isInstalment = isInstalment; }
        }

        public static class PageInfoBean {
            /**
             * Both counters default to 0 when unset. Comparing them tells whether another page can
             * be asked for: for example, currentPage 2 and totalPage 3 leave page 3 to fetch.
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
