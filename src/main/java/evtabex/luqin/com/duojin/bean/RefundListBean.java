/*
 * Holds one page of the refund list reply. Status and message wrap a ResultBean whose reList
 * carries summary entries and whose pageInfo gives the current and total page numbers. The nested
 * order, product and member types share names with those in RefundGetInfoBean but are separate
 * classes with different fields.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to the refund list, paged.
 */
public class RefundListBean {
    /**
     * Text status of the reply as a whole, distinct from each entry's own status.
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

    public static class ResultBean {
        /**
         * Returned by the same reference the setter stored, with no copy. It may be null rather
         * than empty, so check for null before looping.
         */
        private List<ReListBean> reList;
        /**
         * Null if it was never set, in which case there are no page numbers to read at all.
         */
        private PageInfoBean pageInfo;

        public List<ReListBean> getReList() { return reList; }
        public void setReList(List<ReListBean> reList) { this.reList = reList; }
        public PageInfoBean getPageInfo() { return pageInfo; }
        public void setPageInfo(PageInfoBean pageInfo) { this.pageInfo = pageInfo; }

        /**
         * A list entry keyed by uuid, whereas RefundGetInfoBean's InfoBean uses a field named
         * reId; status and refundType are text.
         */
        public static class ReListBean {
            private String uuid;
            private String status;
            private String refundType;
            private OrderInfoBean orderInfo;
            private OpInfoBean opInfo;
            private MemberSellerInfoBean memberSellerInfo;
            private MemberSuperInfoBean memberSuperInfo;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            public String getRefundType() { return refundType; }
            public void setRefundType(String refundType) { this.refundType = refundType; }
            public OrderInfoBean getOrderInfo() { return orderInfo; }
            public void setOrderInfo(OrderInfoBean orderInfo) { this.orderInfo = orderInfo; }
            public OpInfoBean getOpInfo() { return opInfo; }
            public void setOpInfo(OpInfoBean opInfo) { this.opInfo = opInfo; }
            public MemberSellerInfoBean getMemberSellerInfo() { return memberSellerInfo; }
            public void setMemberSellerInfo(MemberSellerInfoBean memberSellerInfo) { this.memberSellerInfo = memberSellerInfo; }
            public MemberSuperInfoBean getMemberSuperInfo() { return memberSuperInfo; }
            public void setMemberSuperInfo(MemberSuperInfoBean memberSuperInfo) { this.memberSuperInfo = memberSuperInfo; }

            public static class OrderInfoBean {
                /**
                 * Text flag found only in this OrderInfoBean; RefundGetInfoBean's OrderInfoBean
                 * has uuid instead. Amounts here are text and need parsing before any arithmetic.
                 */
                private String isInstalment;
                private String amount;
                private String incomeAmount;
                private String superIncomeAmount;

                public String getIsInstalment() { return isInstalment; }
                public void setIsInstalment(String isInstalment) { this.isInstalment = isInstalment; }
                public String getAmount() { return amount; }
                public void setAmount(String amount) { this.amount = amount; }
                public String getIncomeAmount() { return incomeAmount; }
                public void setIncomeAmount(String incomeAmount) { this.incomeAmount = incomeAmount; }
                public String getSuperIncomeAmount() { return superIncomeAmount; }
                public void setSuperIncomeAmount(String superIncomeAmount) { this.superIncomeAmount = superIncomeAmount; }
            }

            public static class OpInfoBean {
                private String productMainImg;
                private String brandName;
                private String qualityName;
                private String productName;

                public String getProductMainImg() { return productMainImg; }
                public void setProductMainImg(String productMainImg) { this.productMainImg = productMainImg; }
                public String getBrandName() { return brandName; }
                public void setBrandName(String brandName) { this.brandName = brandName; }
                public String getQualityName() { return qualityName; }
                public void setQualityName(String qualityName) { this.qualityName = qualityName; }
                public String getProductName() { return productName; }
                public void setProductName(String productName) { this.productName = productName; }
            }

            /**
             * Holds only uuid, unlike RefundGetInfoBean's seller class, which also carries
             * nickName; the same holds for the super class below.
             */
            public static class MemberSellerInfoBean {
                private String uuid;

                public String getUuid() { return uuid; }
                public void setUuid(String uuid) { this.uuid = uuid; }
            }

            public static class MemberSuperInfoBean {
                private String uuid;

                public String getUuid() { return uuid; }
                public void setUuid(String uuid) { this.uuid = uuid; }
            }
        }

        /**
         * Both fields are ints, so missing values read 0 instead of null. Nothing here keeps
         * currentPage within totalPage; the values are stored exactly as given.
         */
        public static class PageInfoBean {
            private int currentPage;
            private int totalPage;

            public int getCurrentPage() { return currentPage; }
            public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
            public int getTotalPage() { return totalPage; }
            public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
        }
    }
}
