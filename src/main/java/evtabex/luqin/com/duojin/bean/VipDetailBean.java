/*
 * Holds the reply for one VIP buyer. result pairs a buyerInfo summary (nickname, count and amount)
 * with the buyer's order list. The two parts are independent fields: nothing ties count to the
 * size of orderList, or amount to the orders' amounts.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to one VIP buyer: totals and the buyer's orders.
 */
public class VipDetailBean {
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
         * Null until set, so reading nickName or count without checking it first throws a
         * NullPointerException when buyerInfo is absent.
         */
        private BuyerInfoBean buyerInfo;
        private List<OrderListBean> orderList;

        public BuyerInfoBean getBuyerInfo() { return buyerInfo; }
        public void setBuyerInfo(BuyerInfoBean buyerInfo) { this.buyerInfo = buyerInfo; }
        public List<OrderListBean> getOrderList() { return orderList; }
        public void setOrderList(List<OrderListBean> orderList) { this.orderList = orderList; }

        public static class BuyerInfoBean {
            private String nickName;
            /**
             * count and amount are Strings. A count of "3" must be parsed before it is compared
             * with orderList.size().
             */
            private String count;
            private String amount;

            public String getNickName() { return nickName; }
            public void setNickName(String nickName) { this.nickName = nickName; }
            public String getCount() { return count; }
            public void setCount(String count) { this.count = count; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
        }

        /**
         * reStatus is kept as Object; only the string "3" marks a refunded order.
         */
        public static class OrderListBean {
            private String uuid;
            private String productMainImg;
            private String productName;
            private String createDate;
            /**
             * Each order's amount is kept as text and is not linked to buyerInfo.amount.
             */
            private String amount;
            /**
             * Because reStatus is an Object, it can hold a String, a number or null. A check such
             * as "3".equals(reStatus) matches only the string, so a numeric 3 would not count as
             * refunded.
             */
            private Object reStatus;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getProductMainImg() { return productMainImg; }
            public void setProductMainImg(String productMainImg) { this.productMainImg = productMainImg; }
            public String getProductName() { return productName; }
            public void setProductName(String productName) { this.productName = productName; }
            public String getCreateDate() { return createDate; }
            public void setCreateDate(String createDate) { this.createDate = createDate; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public Object getReStatus() { return reStatus; }
            public void setReStatus(Object reStatus) { this.reStatus = reStatus; }
        }
    }
}
