/*
 * Holds one reply as plain fields with getters and setters: status and message, then a result with
 * two parts, payTrans for the payment itself and withdrawTrans for the bank transfer and the
 * orders it covers. The two parts are independent fields, and nothing here ties a withdrawTrans to
 * any kind of payTrans, so either one can be null. All amounts and dates are Strings as received,
 * so formatting and arithmetic fall to the caller.
 */
package evtabex.luqin.com.duojin.revenue.bean;

import java.util.List;

/**
 * Reply to one settlement transaction: the payment and, for a withdrawal, its bank transfer with
 * the orders it covers.
 */
public class GetTransBean {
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
        private PayTransBean payTrans;
        /**
         * Null until set; a caller reads it only after a check, since a payment can be stored here
         * with no transfer beside it.
         */
        private WithdrawTransBean withdrawTrans;

        public PayTransBean getPayTrans() { return payTrans; }
        public void setPayTrans(PayTransBean payTrans) { this.payTrans = payTrans; }
        public WithdrawTransBean getWithdrawTrans() { return withdrawTrans; }
        public void setWithdrawTrans(WithdrawTransBean withdrawTrans) { this.withdrawTrans = withdrawTrans; }

        public static class PayTransBean {
            private String transactionId;
            private String transactionDate;
            /**
             * This status belongs to the transaction and is separate from the reply's own status
             * at the top level; the two share a name and are easy to confuse.
             */
            private String status;
            private String type;
            /**
             * amount, commissionAmount and orderAmount are three separate Strings; nothing here
             * derives one from another or checks that they agree.
             */
            private String amount;
            private String commissionAmount;
            private String orderAmount;
            private String orderId;
            private String orderCreateDate;
            private String orderSource;
            private String goodsName;
            /**
             * predictDate sits beside transactionDate; neither is parsed, so each keeps whatever
             * format was stored.
             */
            private String predictDate;

            public String getTransactionId() { return transactionId; }
            public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
            public String getTransactionDate() { return transactionDate; }
            public void setTransactionDate(String transactionDate) { this.transactionDate = transactionDate; }
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public String getCommissionAmount() { return commissionAmount; }
            public void setCommissionAmount(String commissionAmount) { this.commissionAmount = commissionAmount; }
            public String getOrderAmount() { return orderAmount; }
            public void setOrderAmount(String orderAmount) { this.orderAmount = orderAmount; }
            public String getOrderId() { return orderId; }
            public void setOrderId(String orderId) { this.orderId = orderId; }
            public String getOrderCreateDate() { return orderCreateDate; }
            public void setOrderCreateDate(String orderCreateDate) { this.orderCreateDate = orderCreateDate; }
            public String getOrderSource() { return orderSource; }
            public void setOrderSource(String orderSource) { this.orderSource = orderSource; }
            public String getGoodsName() { return goodsName; }
            public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
            public String getPredictDate() { return predictDate; }
            public void setPredictDate(String predictDate) { this.predictDate = predictDate; }
        }

        public static class WithdrawTransBean {
            private String bank;
            private String withdrawDate;
            /**
             * transList holds the orders this transfer covers, one TransListBean each; it is
             * stored without a copy and may be null or empty.
             */
            private List<TransListBean> transList;

            public String getBank() { return bank; }
            public void setBank(String bank) { this.bank = bank; }
            public String getWithdrawDate() { return withdrawDate; }
            public void setWithdrawDate(String withdrawDate) { this.withdrawDate = withdrawDate; }
            public List<TransListBean> getTransList() { return transList; }
            public void setTransList(List<TransListBean> transList) { this.transList = transList; }

            /**
             * This TransListBean is nested in WithdrawTransBean and is a different class from the
             * TransListBean inside TransListBean1, though both carry a type and an amount; an
             * import must name the right one.
             */
            public static class TransListBean {
                private String orderId;
                private String type;
                private String amount;

                public String getOrderId() { return orderId; }
                public void setOrderId(String orderId) { this.orderId = orderId; }
                public String getType() { return type; }
                public void setType(String type) { this.type = type; }
                public String getAmount() { return amount; }
                public void setAmount(String amount) { this.amount = amount; }
            }
        }
    }
}
