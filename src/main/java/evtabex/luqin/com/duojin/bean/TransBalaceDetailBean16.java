/*
 * Holds one page of the per-order aggregated revenue reply. The result wraps a list of aggregates,
 * each standing for one order, plus the page counters. Each aggregate carries its order's total
 * and its own nested list of entries. All values are plain fields set and read through accessors
 * with no checks. Amounts and dates arrive as Strings.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to the per-order aggregated revenue list (business details and withdrawable items), paged.
 */
public class TransBalaceDetailBean16 {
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
         * Each element stands for one order and carries its own nested transList of entries.
         */
        private List<AggregateListBean> aggregateList;
        private PageInfoBean pageInfo;

        public List<AggregateListBean> getAggregateList() { return aggregateList; }
        public void setAggregateList(List<AggregateListBean> aggregateList) { this.aggregateList = aggregateList; }
        public PageInfoBean getPageInfo() { return pageInfo; }
        public void setPageInfo(PageInfoBean pageInfo) { this.pageInfo = pageInfo; }

        /**
         * totalAmount is a decimal string; callers sum it with BigDecimal.
         */
        public static class AggregateListBean {
            /**
             * withdrawUuid is kept apart from orderId; the class never links or checks the two.
             */
            private String withdrawUuid;
            private String orderId;
            private String productName;
            private String totalAmount;
            private String createDate;
            private String isInstalment;
            /**
             * These entries use the TransListBean nested just below, not the same-named class in
             * TransBalaceDetailBean. They carry no orderId of their own, because the enclosing
             * aggregate holds it.
             */
            private List<TransListBean> transList;

            public String getWithdrawUuid() { return withdrawUuid; }
            public void setWithdrawUuid(String withdrawUuid) { this.withdrawUuid = withdrawUuid; }
            public String getOrderId() { return orderId; }
            public void setOrderId(String orderId) { this.orderId = orderId; }
            public String getProductName() { return productName; }
            public void setProductName(String productName) { this.productName = productName; }
            public String getTotalAmount() { return totalAmount; }
            public void setTotalAmount(String totalAmount) { this.totalAmount = totalAmount; }
            public String getCreateDate() { return createDate; }
            public void setCreateDate(String createDate) { this.createDate = createDate; }
            public String getIsInstalment() { return isInstalment; }
            public void setIsInstalment(String isInstalment) { this.isInstalment = isInstalment; }
            public List<TransListBean> getTransList() { return transList; }
            public void setTransList(List<TransListBean> transList) { this.transList = transList; }

            /**
             * Each entry has only a date, a type and an amount. The type is a free String with no
             * fixed set of values in this class.
             */
            public static class TransListBean {
                private String createDate;
                private String type;
                private String amount;

                public String getCreateDate() { return createDate; }
                public void setCreateDate(String createDate) { this.createDate = createDate; }
                public String getType() { return type; }
                public void setType(String type) { this.type = type; }
                public String getAmount() { return amount; }
                public void setAmount(String amount) { this.amount = amount; }
            }
        }

        public static class PageInfoBean {
            /**
             * Both are ints and default to 0 when never set. When pageInfo itself is absent, the
             * reference is null, so check it before reading these.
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
