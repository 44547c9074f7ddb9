/*
 * Holds the reply for a single deposit record, nested three deep: the top level carries status and
 * message, result wraps one deposit, and the deposit holds the record's identifiers, amount, dates
 * and type codes. Callers reach the data through getResult().getDeposit(), and either step returns
 * null when it was never set.
 */
package evtabex.luqin.com.duojin.bean;

/**
 * Reply to one deposit record.
 */
public class DepositGetBean {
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
         * Null when the reply omits the record, so a chained getDeposit().getAmount() throws
         * NullPointerException in that case.
         */
        private DepositBean deposit;

        public DepositBean getDeposit() { return deposit; }
        public void setDeposit(DepositBean deposit) { this.deposit = deposit; }

        /**
         * depositType "0" top-up, "1" order refund, "2" order penalty, anything else withdrawal.
         */
        public static class DepositBean {
            private String depositId;
            /**
             * Amount and both dates are kept as text exactly as received; nothing here checks
             * their format, so parsing and validation belong to the caller.
             */
            private String amount;
            private String createDate;
            /**
             * Kept as a String, so the type codes must be compared with equals, for example
             * "1".equals(getDepositType()), which also handles a null type without throwing.
             */
            private String depositType;
            private String orderId;
            private String orderUuid;
            private String cutmoneytype;
            private String remark;
            private String bankInfo;
            private String arrivalDate;

            public String getDepositId() { return depositId; }
            public void setDepositId(String depositId) { this.depositId = depositId; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public String getCreateDate() { return createDate; }
            public void setCreateDate(String createDate) { this.createDate = createDate; }
            public String getDepositType() { return depositType; }
            public void setDepositType(String depositType) { this.depositType = depositType; }
            public String getOrderId() { return orderId; }
            public void setOrderId(String orderId) { this.orderId = orderId; }
            public String getOrderUuid() { return orderUuid; }
            public void setOrderUuid(String orderUuid) { this.orderUuid = orderUuid; }
            public String getCutmoneytype() { return cutmoneytype; }
            public void setCutmoneytype(String cutmoneytype) { this.cutmoneytype = cutmoneytype; }
            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }
            public String getBankInfo() { return bankInfo; }
            public void setBankInfo(String bankInfo) { this.bankInfo = bankInfo; }
            public String getArrivalDate() { return arrivalDate; }
            public void setArrivalDate(String arrivalDate) { this.arrivalDate = arrivalDate; }
        }
    }
}
