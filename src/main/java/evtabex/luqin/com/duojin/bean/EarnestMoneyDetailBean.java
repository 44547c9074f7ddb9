/*
 * Holds the reply listing deposit records: status and message at the top, and a result whose list
 * holds one summary row per record with its uuid, id, amount, date and type code. The rows are a
 * separate, smaller type than the single-record bean, so fields such as remark or bankInfo are not
 * available from a list row.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to the deposit record list.
 */
public class EarnestMoneyDetailBean {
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
         * The getter returns this same list object, not a copy; it stays null until setDepositList
         * is called, and an empty list means no records, so both cases need checking.
         */
        private List<DepositListBean> depositList;

        public List<DepositListBean> getDepositList() { return depositList; }
        public void setDepositList(List<DepositListBean> depositList) { this.depositList = depositList; }

        public static class DepositListBean {
            private String uuid;
            private String depositId;
            private String amount;
            private String createDate;
            private String depositType;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getDepositId() { return depositId; }
            public void setDepositId(String depositId) { this.depositId = depositId; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public String getCreateDate() { return createDate; }
            public void setCreateDate(String createDate) { this.createDate = createDate; }
            public String getDepositType() { return depositType; }
            public void setDepositType(String depositType) { this.depositType = depositType; }
        }
    }
}
