/*
 * Holds the reply for the deposit amounts query as status, message and a result with two amounts
 * kept as text; callers read getResult() and then its two getters.
 */
package evtabex.luqin.com.duojin.bean;

/**
 * Reply to the deposit amounts query: available and surplus amount.
 */
public class DepositAmountGetBean {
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
     * Field names keep the server spelling "Amout".
     */
    public static class ResultBean {
        /**
         * Both amounts stay Strings, so a value such as "120.50" must be parsed before any
         * arithmetic, and a missing one is null rather than zero.
         */
        private String availableAmout;
        private String surplusAmout;

        public String getAvailableAmout() { return availableAmout; }
        public void setAvailableAmout(String availableAmout) { this.availableAmout = availableAmout; }
        public String getSurplusAmout() { return surplusAmout; }
        public void setSurplusAmout(String surplusAmout) { this.surplusAmout = surplusAmout; }
    }
}
