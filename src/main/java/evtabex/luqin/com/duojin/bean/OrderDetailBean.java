/*
 * Holds the full detail of one order: result wraps a single order, which carries identifiers,
 * status and type codes, several amounts as text, an optional instalment plan, a delivery address,
 * product lines, seller and super seller records, and a list of tracking entries. Callers descend
 * result, then order, then the nested record they need, checking each for null. The nested types
 * here are distinct from the same-named ones in the order list reply, so a list row cannot be
 * reused as a detail object without copying fields across.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to one order's detail.
 */
public class OrderDetailBean {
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
         * Null when the reply omits the order; every other read goes through it.
         */
        private OrderBean order;

        public OrderBean getOrder() { return order; }
        public void setOrder(OrderBean order) { this.order = order; }

        /**
         * Amounts are decimal strings; callers subtract incomeAmount from amount with BigDecimal.
         */
        public static class OrderBean {
            /**
             * uuid and orderId are separate identifiers; nothing here links them, so a caller must
             * use whichever one its next request expects.
             */
            private String uuid;
            private String orderId;
            /**
             * orderStatus, orderType, isInstalment, payStep and deliveryStatus are all Strings, so
             * any branching on their codes must use equals on the text, and a null code matches no
             * literal.
             */
            private String orderStatus;
            private String orderType;
            private String createDate;
            /**
             * Every money field is a String; with amount "1200.00" and incomeAmount "1000.00",
             * BigDecimal subtraction gives 200.00 with no binary rounding, and new
             * BigDecimal(null) throws NullPointerException, so a missing amount must be checked
             * first.
             */
            private String amount;
            /**
             * finallyAmount, incomeAmount and superIncomeAmount are independent strings; no total
             * is computed or checked in this class.
             */
            private String finallyAmount;
            private String incomeAmount;
            private String superIncomeAmount;
            /**
             * Keeps the "Amout" spelling, so its accessors are getServiceFeeAmout and
             * setServiceFeeAmout.
             */
            private String serviceFeeAmout;
            private String isInstalment;
            private String payStep;
            private String remark;
            /**
             * exhibitionName and remark are free text kept as received; either can be null.
             */
            private String exhibitionName;
            private String deliveryStatus;
            private String deliveryTo;
            /**
             * deliveryDto is one address record and may be null, while deliveryTo is a separate
             * plain string; neither is built from the other here.
             */
            private DeliveryDtoBean deliveryDto;
            /**
             * productListDto and trackList getters return the stored lists themselves, so both can
             * be null or empty and both reflect any edit a caller makes.
             */
            private List<ProductListDtoBean> productListDto;
            private OiDtoBean oiDto;
            private SellerBean seller;
            /**
             * seller and superSeller are separate types with identical uuid and nickName fields; a
             * value of one cannot be assigned to the other.
             */
            private SuperSellerBean superSeller;
            private List<TrackListBean> trackList;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getOrderId() { return orderId; }
            public void setOrderId(String orderId) { this.orderId = orderId; }
            public String getOrderStatus() { return orderStatus; }
            public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
            public String getOrderType() { return orderType; }
            public void setOrderType(String orderType) { this.orderType = orderType; }
            public String getCreateDate() { return createDate; }
            public void setCreateDate(String createDate) { this.createDate = createDate; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public String getFinallyAmount() { return finallyAmount; }
            public void setFinallyAmount(String finallyAmount) { this.finallyAmount = finallyAmount; }
            public String getIncomeAmount() { return incomeAmount; }
            public void setIncomeAmount(String incomeAmount) { this.incomeAmount = incomeAmount; }
            public String getSuperIncomeAmount() { return superIncomeAmount; }
            public void setSuperIncomeAmount(String superIncomeAmount) { this.superIncomeAmount = superIncomeAmount; }
            public String getServiceFeeAmout() { return serviceFeeAmout; }
            public void setServiceFeeAmout(String serviceFeeAmout) { this.serviceFeeAmout = serviceFeeAmout; }
            public String getIsInstalment() { return isInstalment; }
            public void setIsInstalment(String isInstalment) { this.isInstalment = isInstalment; }
            public String getPayStep() { return payStep; }
            public void setPayStep(String payStep) { this.payStep = payStep; }
            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }
            public String getExhibitionName() { return exhibitionName; }
            public void setExhibitionName(String exhibitionName) { this.exhibitionName = exhibitionName; }
            public String getDeliveryStatus() { return deliveryStatus; }
            public void setDeliveryStatus(String deliveryStatus) { this.deliveryStatus = deliveryStatus; }
            public String getDeliveryTo() { return deliveryTo; }
            public void setDeliveryTo(String deliveryTo) { this.deliveryTo = deliveryTo; }
            public DeliveryDtoBean getDeliveryDto() { return deliveryDto; }
            public void setDeliveryDto(DeliveryDtoBean deliveryDto) { this.deliveryDto = deliveryDto; }
            public List<ProductListDtoBean> getProductListDto() { return productListDto; }
            public void setProductListDto(List<ProductListDtoBean> productListDto) { this.productListDto = productListDto; }
            public OiDtoBean getOiDto() { return oiDto; }
            public void setOiDto(OiDtoBean oiDto) { this.oiDto = oiDto; }
            public SellerBean getSeller() { return seller; }
            public void setSeller(SellerBean seller) { this.seller = seller; }
            public SuperSellerBean getSuperSeller() { return superSeller; }
            public void setSuperSeller(SuperSellerBean superSeller) { this.superSeller = superSeller; }
            public List<TrackListBean> getTrackList() { return trackList; }
            public void setTrackList(List<TrackListBean> trackList) { this.trackList = trackList; }

            /**
             * Each address part is a separate String, so a caller joins provice, city, area and
             * detail itself; a null part would appear as the text null in plain concatenation.
             */
            public static class DeliveryDtoBean {
                private String receiverName;
                private String receiverTel;
                private String provice;
                private String city;
                private String area;
                private String detail;

                public String getReceiverName() { return receiverName; }
                public void setReceiverName(String receiverName) { this.receiverName = receiverName; }
                public String getReceiverTel() { return receiverTel; }
                public void setReceiverTel(String receiverTel) { this.receiverTel = receiverTel; }
                public String getProvice() { return provice; }
                public void setProvice(String provice) { this.provice = provice; }
                public String getCity() { return city; }
                public void setCity(String city) { this.city = city; }
                public String getArea() { return area; }
                public void setArea(String area) { this.area = area; }
                public String getDetail() { return detail; }
                public void setDetail(String detail) { this.detail = detail; }
            }

            /**
             * One product line of the order; reStatus and reUuid stay null when the reply gives
             * nothing for this line, and amount is again text needing parsing.
             */
            public static class ProductListDtoBean {
                private String productMainImg;
                private String brandName;
                /**
                 * brandName and qualityName are plain Strings, unlike the uuid-and-name records in
                 * the seller product reply.
                 */
                private String qualityName;
                private String productName;
                private String amount;
                private String reStatus;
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
             * Instalment plan. The per-month amounts are decimal strings, parsed with BigDecimal by
             * callers.
             */
            public static class OiDtoBean {
                private String paydownRate;
                private String paydownAmount;
                /**
                 * stages is a String too, so a count such as "12" must go through
                 * Integer.parseInt, which throws NumberFormatException on null or non-digit text.
                 */
                private String stages;
                /**
                 * Each amount is parsed on its own; new BigDecimal("100.50") keeps scale 2,
                 * whereas Double.parseDouble would carry binary rounding into later sums.
                 */
                private String instalmentAmountPer;
                private String interestAmountPer;

                public String getPaydownRate() { return paydownRate; }
                public void setPaydownRate(String paydownRate) { this.paydownRate = paydownRate; }
                public String getPaydownAmount() { return paydownAmount; }
                public void setPaydownAmount(String paydownAmount) { this.paydownAmount = paydownAmount; }
                public String getStages() { return stages; }
                public void setStages(String stages) { this.stages = stages; }
                public String getInstalmentAmountPer() { return instalmentAmountPer; }
                public void setInstalmentAmountPer(String instalmentAmountPer) { this.instalmentAmountPer = instalmentAmountPer; }
                public String getInterestAmountPer() { return interestAmountPer; }
                public void setInterestAmountPer(String interestAmountPer) { this.interestAmountPer = interestAmountPer; }
            }

            public static class SellerBean {
                private String uuid;
                private String nickName;

                public String getUuid() { return uuid; }
                public void setUuid(String uuid) { this.uuid = uuid; }
                public String getNickName() { return nickName; }
                public void setNickName(String nickName) { this.nickName = nickName; }
            }

            public static class SuperSellerBean {
                private String uuid;
                private String nickName;

                public String getUuid() { return uuid; }
                public void setUuid(String uuid) { this.uuid = uuid; }
                public String getNickName() { return nickName; }
                public void setNickName(String nickName) { this.nickName = nickName; }
            }

            /**
             * A track with a deliveryCo is a shipment that can be looked up by deliveryCo and
             * deliveryNum.
             */
            public static class TrackListBean {
                /**
                 * A caller can test deliveryCo for null or empty before using deliveryNum; neither
                 * value is checked or paired here, so one can be set while the other is null.
                 */
                private String name;
                private String remark;
                private String createDate;
                private String deliveryCo;
                private String deliveryNum;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getRemark() { return remark; }
                public void setRemark(String remark) { this.remark = remark; }
                public String getCreateDate() { return createDate; }
                public void setCreateDate(String createDate) { this.createDate = createDate; }
                public String getDeliveryCo() { return deliveryCo; }
                public void setDeliveryCo(String deliveryCo) { this.deliveryCo = deliveryCo; }
                public String getDeliveryNum() { return deliveryNum; }
                public void setDeliveryNum(String deliveryNum) { this.deliveryNum = deliveryNum; }
            }
        }
    }
}
