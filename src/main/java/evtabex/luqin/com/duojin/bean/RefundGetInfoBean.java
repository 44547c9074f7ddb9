/*
 * Holds the reply for a single refund as nested plain objects. A status and message surround a
 * ResultBean that pairs the refund's info with its list of progress steps. The info nests order
 * amounts, product display data and the memberSellerInfo and memberSuperInfo entries. Nothing is
 * validated or derived: getters hand back what setters stored, lists included, so callers share
 * the same List instance and can change it.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to one refund request: its info and its progress steps.
 */
public class RefundGetInfoBean {
    /**
     * Text status of the whole reply, separate from InfoBean's own status field below; the two
     * should not be confused.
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
         * Null if it was never set, so a caller reading refund fields must check it before calling
         * its getters.
         */
        private InfoBean info;
        /**
         * Stored and returned by reference with no copy, so adding to the list from
         * getDetailList() changes this bean. The order is whatever the setter received, and the
         * list may be null rather than empty.
         */
        private List<DetailListBean> detailList;

        public InfoBean getInfo() { return info; }
        public void setInfo(InfoBean info) { this.info = info; }
        public List<DetailListBean> getDetailList() { return detailList; }
        public void setDetailList(List<DetailListBean> detailList) { this.detailList = detailList; }

        /**
         * Fills the same role for one refund that RefundListBean.ReListBean fills in the list, but
         * with different members: reId instead of uuid, plus dates, reasons, images and handling
         * state. The two are separate classes and do not convert into each other.
         */
        public static class InfoBean {
            private String reId;
            private String createDate;
            /**
             * status, refundType, refundWay, refundOrderType and handleStatus are all plain text,
             * so each is checked by string comparison.
             */
            private String status;
            private String refundType;
            private String refundWay;
            private String refundOrderType;
            private String handleStatus;
            private String reReason;
            private String reRemark;
            /**
             * May be null rather than empty when no images were set, so iterate only after a null
             * check.
             */
            private List<String> imgList;
            private OrderInfoBean orderInfo;
            private OpInfoBean opInfo;
            private MemberSellerInfoBean memberSellerInfo;
            private MemberSuperInfoBean memberSuperInfo;

            public String getReId() { return reId; }
            public void setReId(String reId) { this.reId = reId; }
            public String getCreateDate() { return createDate; }
            public void setCreateDate(String createDate) { this.createDate = createDate; }
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            public String getRefundType() { return refundType; }
            public void setRefundType(String refundType) { this.refundType = refundType; }
            public String getRefundWay() { return refundWay; }
            public void setRefundWay(String refundWay) { this.refundWay = refundWay; }
            public String getRefundOrderType() { return refundOrderType; }
            public void setRefundOrderType(String refundOrderType) { this.refundOrderType = refundOrderType; }
            public String getHandleStatus() { return handleStatus; }
            public void setHandleStatus(String handleStatus) { this.handleStatus = handleStatus; }
            public String getReReason() { return reReason; }
            public void setReReason(String reReason) { this.reReason = reReason; }
            public String getReRemark() { return reRemark; }
            public void setReRemark(String reRemark) { this.reRemark = reRemark; }
            public List<String> getImgList() { return imgList; }
            public void setImgList(List<String> imgList) { this.imgList = imgList; }
            public OrderInfoBean getOrderInfo() { return orderInfo; }
            public void setOrderInfo(OrderInfoBean orderInfo) { this.orderInfo = orderInfo; }
            public OpInfoBean getOpInfo() { return opInfo; }
            public void setOpInfo(OpInfoBean opInfo) { this.opInfo = opInfo; }
            public MemberSellerInfoBean getMemberSellerInfo() { return memberSellerInfo; }
            public void setMemberSellerInfo(MemberSellerInfoBean memberSellerInfo) { this.memberSellerInfo = memberSellerInfo; }
            public MemberSuperInfoBean getMemberSuperInfo() { return memberSuperInfo; }
            public void setMemberSuperInfo(MemberSuperInfoBean memberSuperInfo) { this.memberSuperInfo = memberSuperInfo; }

            /**
             * Has uuid but no isInstalment, the reverse of RefundListBean's OrderInfoBean. Amounts
             * are text, so any sum needs parsing first; new BigDecimal(amount), for example,
             * throws on null or non-numeric text.
             */
            public static class OrderInfoBean {
                private String uuid;
                private String amount;
                private String incomeAmount;
                private String superIncomeAmount;

                public String getUuid() { return uuid; }
                public void setUuid(String uuid) { this.uuid = uuid; }
                public String getAmount() { return amount; }
                public void setAmount(String amount) { this.amount = amount; }
                public String getIncomeAmount() { return incomeAmount; }
                public void setIncomeAmount(String incomeAmount) { this.incomeAmount = incomeAmount; }
                public String getSuperIncomeAmount() { return superIncomeAmount; }
                public void setSuperIncomeAmount(String superIncomeAmount) { this.superIncomeAmount = superIncomeAmount; }
            }

            /**
             * Product display fields; productMainImg is kept as a plain string and is neither
             * loaded nor checked here.
             */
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
             * It has the same two fields as MemberSuperInfoBean but is a separate type, so an
             * instance of one cannot be passed to the other's setter.
             */
            public static class MemberSellerInfoBean {
                private String uuid;
                private String nickName;

                public String getUuid() { return uuid; }
                public void setUuid(String uuid) { this.uuid = uuid; }
                public String getNickName() { return nickName; }
                public void setNickName(String nickName) { this.nickName = nickName; }
            }

            public static class MemberSuperInfoBean {
                private String uuid;
                private String nickName;

                public String getUuid() { return uuid; }
                public void setUuid(String uuid) { this.uuid = uuid; }
                public String getNickName() { return nickName; }
                public void setNickName(String nickName) { this.nickName = nickName; }
            }
        }

        /**
         * One step of the refund progress; detailExt is optional extra text.
         */
        public static class DetailListBean {
            /**
             * Each step's createDate is raw text; this class does no sorting, so steps keep the
             * list order they were given in.
             */
            private String createDate;
            private String detail;
            private String detailExt;
            /**
             * Refers to the nested DetailListBean.MemberInfoBean below, not to PersonalInfoBean's
             * class of the same simple name.
             */
            private MemberInfoBean memberInfo;

            public String getCreateDate() { return createDate; }
            public void setCreateDate(String createDate) { this.createDate = createDate; }
            public String getDetail() { return detail; }
            public void setDetail(String detail) { this.detail = detail; }
            public String getDetailExt() { return detailExt; }
            public void setDetailExt(String detailExt) { this.detailExt = detailExt; }
            public MemberInfoBean getMemberInfo() { return memberInfo; }
            public void setMemberInfo(MemberInfoBean memberInfo) { this.memberInfo = memberInfo; }

            /**
             * Only headImg and nickName, both text and null until set.
             */
            public static class MemberInfoBean {
                private String headImg;
                private String nickName;

                public String getHeadImg() { return headImg; }
                public void setHeadImg(String headImg) { this.headImg = headImg; }
                public String getNickName() { return nickName; }
                public void setNickName(String nickName) { this.nickName = nickName; }
            }
        }
    }
}
