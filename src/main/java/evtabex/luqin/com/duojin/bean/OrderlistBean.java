/*
 * Holds one page of orders: result pairs a list of order rows with currentPage and totalPage
 * counters. Each row is a lighter form of an order, with codes and amounts as text, a list of
 * product lines, an instalment record reduced to a credit status, and tracking entries reduced to
 * company and number. All nested types are separate from the same-named ones in the order detail
 * reply, so rows and detail objects cannot be exchanged.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to an order list (shop orders and exhibition orders), paged.
 */
public class OrderlistBean {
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
         * The getter returns the stored list itself; it is null until set and may be empty when a
         * page holds no orders.
         */
        private List<OrderListBean> orderList;
        private PageInfoBean pageInfo;

        public List<OrderListBean> getOrderList() { return orderList; }
        public void setOrderList(List<OrderListBean> orderList) { this.orderList = orderList; }
        public PageInfoBean getPageInfo() { return pageInfo; }
        public void setPageInfo(PageInfoBean pageInfo) { this.pageInfo = pageInfo; }

        public static class OrderListBean {
            private String uuid;
            private String orderId;
            /**
             * orderStatus, orderType, source, exhibitionStatus, payStep and orderCheckStatus are
             * code strings compared with equals; a null code matches no literal, so callers need a
             * default branch.
             */
            private String orderStatus;
            private String orderType;
            private String source;
            /**
             * amount, oriAmount, finallyAmount, incomeAmount and superIncomeAmount are text; with
             * amount "500.00" and incomeAmount "450.00", BigDecimal subtraction yields 50.00, and
             * new BigDecimal(null) throws NullPointerException, so each is checked first.
             */
            private String amount;
            private String oriAmount;
            private String finallyAmount;
            private String incomeAmount;
            private String superIncomeAmount;
            /**
             * A String, so Boolean.parseBoolean would read any value other than true, such as 1,
             * as false.
             */
            private String isInstalment;
            private String exhibitionStatus;
            private String payStep;
            private String orderCheckStatus;
            /**
             * Free text from the reply; may be null.
             */
            private String authRemarkSeller;
            /**
             * Kept as text; no date parsing or time zone handling happens here, so any countdown
             * must parse it first.
             */
            private String autoCloseDate;
            /**
             * Product lines carry the detail reply's field set but as a separate type, so code
             * written for one cannot take the other.
             */
            private List<ProductListDtoBean> productListDto;
            /**
             * Null on plain list rows, so getOiDto().getCreditStatus() needs a null check first.
             */
            private OiDtoBean oiDto;
            private List<TrackListBean> trackList;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getOrderId() { return orderId; }
            public void setOrderId(String orderId) { this.orderId = orderId; }
            public String getOrderStatus() { return orderStatus; }
            public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
            public String getOrderType() { return orderType; }
            public void setOrderType(String orderType) { this.orderType = orderType; }
            public String getSource() { return source; }
            public void setSource(String source) { this.source = source; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public String getOriAmount() { return oriAmount; }
            public void setOriAmount(String oriAmount) { this.oriAmount = oriAmount; }
            public String getFinallyAmount() { return finallyAmount; }
            public void setFinallyAmount(String finallyAmount) { this.finallyAmount = finallyAmount; }
            public String getIncomeAmount() { return incomeAmount; }
            public void setIncomeAmount(String incomeAmount) { this.incomeAmount = incomeAmount; }
            public String getSuperIncomeAmount() { return superIncomeAmount; }
            public void setSuperIncomeAmount(String superIncomeAmount) { this.superIncomeAmount = superIncomeAmount; }
            public String getIsInstalment() { return isInstalment; }
            public void setIsInstalment(String isInstalment) { this.isInstalment = isInstalment; }
            public String getExhibitionStatus() { return exhibitionStatus; }
            public void setExhibitionStatus(String exhibitionStatus) { this.exhibitionStatus = exhibitionStatus; }
            public String getPayStep() { return payStep; }
            public void setPayStep(String payStep) { this.payStep = payStep; }
            public String getOrderCheckStatus() { return orderCheckStatus; }
            public void setOrderCheckStatus(String orderCheckStatus) { this.orderCheckStatus = orderCheckStatus; }
            public String getAuthRemarkSeller() { return authRemarkSeller; }
            public void setAuthRemarkSeller(String authRemarkSeller) { this.authRemarkSeller = authRemarkSeller; }
            public String getAutoCloseDate() { return autoCloseDate; }
            public void setAutoCloseDate(String autoCloseDate) { this.autoCloseDate = autoCloseDate; }
            public List<ProductListDtoBean> getProductListDto() { return productListDto; }
            public void setProductListDto(List<ProductListDtoBean> productListDto) { this.productListDto = productListDto; }
            public OiDtoBean getOiDto() { return oiDto; }
            public void setOiDto(OiDtoBean oiDto) { this.oiDto = oiDto; }
            public List<TrackListBean> getTrackList() { return trackList; }
            public void setTrackList(List<TrackListBean> trackList) { this.trackList = trackList; }

            public static class ProductListDtoBean {
                private String productMainImg;
                private String brandName;
                private String qualityName;
                private String productName;
                private String amount;
                private String reStatus;
                /**
                 * reStatus and reUuid stay null when the reply has nothing for that line; check
                 * both before acting on either.
                 */
                private String reUuid;

                public String getProductMainImg() { return productMainImg; }
                public void setProductMainImg(String productMainImg) { this.productMainImg = productMainImg; }
                public String getBrandName() { return brandName; }
                public void setBrandName(String brandName) { this.brandName = brandName; }
                public String getQualityName() { return qualityName; }
                public void setQualityName(String qualityName) { this.qualityName = qualityName; }
                public String getProductName() { return productName; }
                public void setProductName(String productName) { this.productName = productName; }
                public String getAmount() { return amount; }
                public void setAmount(String amount) { this.amount = amount; }
                public String getReStatus() { return reStatus; }
                public void setReStatus(String reStatus) { this.reStatus = reStatus; }
                public String getReUuid() { return reUuid; }
                public void setReUuid(String reUuid) { this.reUuid = reUuid; }
            }

            /**
             * Present only on detail-style rows; list rows leave it null.
             */
            public static class OiDtoBean {
                private String creditStatus;

                public String getCreditStatus() { return creditStatus; }
                public void setCreditStatus(String creditStatus) { this.creditStatus = creditStatus; }
            }

            /**
             * Keeps only deliveryCo and deliveryNum, so the name, remark and date of the detail
             * reply's tracking entries are not available from a list row.
             */
            public static class TrackListBean {
                private String deliveryCo;
                private String deliveryNum;

                public String getDeliveryCo() { return deliveryCo; }
                public void setDeliveryCo(String deliveryCo) { this.deliveryCo = deliveryCo; }
                public String getDeliveryNum() { return deliveryNum; }
                public void setDeliveryNum(String deliveryNum) { this.deliveryNum = deliveryNum; }
            }
        }

        public static class PageInfoBean {
            /**
             * Unset ints read 0; currentPage 3 with totalPage 3 marks the last page, while 1 of 3
             * leaves two more.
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
