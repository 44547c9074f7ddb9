/*
 * Holds the reply for one withdrawal record. It carries the amount, status text, order and
 * transaction ids, date and check remark. Its income list breaks the record down by income type
 * and receiving account. The class stores these values only and derives none of them.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to one withdrawal record.
 */
public class WithdrawDetailBean {
    private String status;
    private String message;
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    /**
     * checkReamrk keeps the server spelling.
     */
    public static class ResultBean {
        /**
         * The record's own amount. Nothing here keeps it equal to the sum of the incomeList
         * amounts.
         */
        private String amount;
        private String statusRemark;
        private String orderId;
        /**
         * orderId and orderUuid are two separate strings, and the class treats them as unrelated.
         */
        private String orderUuid;
        private String tranId;
        private String createDate;
        private String checkReamrk;
        /**
         * Null until set, and it may also be empty, so code that loops over it should check for
         * null first.
         */
        private List<IncomeListBean> incomeList;

        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
        public String getStatusRemark() { return statusRemark; }
        public void setStatusRemark(String statusRemark) { this.statusRemark = statusRemark; }
        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
        public String getOrderUuid() { return orderUuid; }
        public void setOrderUuid(String orderUuid) { this.orderUuid = orderUuid; }
        public String getTranId() { return tranId; }
        public void setTranId(String tranId) { this.tranId = tranId; }
        public String getCreateDate() { return createDate; }
        public void setCreateDate(String createDate) { this.createDate = createDate; }
        public String getCheckReamrk() { return checkReamrk; }
        public void setCheckReamrk(String checkReamrk) { this.checkReamrk = checkReamrk; }
        public List<IncomeListBean> getIncomeList() { return incomeList; }
        public void setIncomeList(List<IncomeListBean> incomeList) { this.incomeList = incomeList; }

        /**
         * Each entry has its own incomeType, amount and toAccount, so one record can be split
         * across several income types. toAccount is stored as received, with no format check.
         */
        public static class IncomeListBean {
            private String incomeType;
            private String amount;
            private String toAccount;

            public String getIncomeType() { return incomeType; }
            public void setIncomeType(String incomeType) { this.incomeType = incomeType; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public String getToAccount() { return toAccount; }
            public void setToAccount(String toAccount) { this.toAccount = toAccount; }
        }
    }
}
