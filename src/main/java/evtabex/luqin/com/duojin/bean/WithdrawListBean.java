/*
 * Holds one page of a withdrawal list reply. result wraps the page's withdrawal rows and its page
 * counters. The same shape serves the pending, passed and rejected lists, so nothing in a row says
 * which list it came from.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to a withdrawal list (pending, passed or rejected), paged.
 */
public class WithdrawListBean {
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
        /**
         * This TransListBean is the one nested here, which has a uuid and no type. It is not the
         * same-named class in TransBalaceDetailBean.
         */
        private List<TransListBean> transList;
        private PageInfoBean pageInfo;

        public List<TransListBean> getTransList() { return transList; }
        public void setTransList(List<TransListBean> transList) { this.transList = transList; }
        public PageInfoBean getPageInfo() { return pageInfo; }
        public void setPageInfo(PageInfoBean pageInfo) { this.pageInfo = pageInfo; }

        public static class TransListBean {
            /**
             * uuid and orderId are separate strings; the row keeps both and never relates them.
             */
            private String uuid;
            private String orderId;
            private String amount;
            private String createDate;
            /**
             * isInstalment is text, like the other flags in these replies, so comparing it needs
             * the exact string the reply sends.
             */
            private String isInstalment;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getOrderId() { return orderId; }
            public void setOrderId(String orderId) { this.orderId = orderId; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public String getCreateDate() { return createDate; }
            public void setCreateDate(String createDate) { this.createDate = createDate; }
            public String getIsInstalment() { return isInstalment; }
            public void setIsInstalment(String isInstalment) { this.isInstalment = isInstalment; }
        }

        public static class PageInfoBean {
            /**
             * Both default to 0 when unset. With currentPage 1 and totalPage 1 there is no further
             * page to ask for.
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
