/*
 * Holds the balance summary reply: three amount strings for what can be withdrawn, what cannot be
 * withdrawn yet and what already has been, plus a show flag and a timestamp. The class only stores
 * these values; any arithmetic or comparison is up to the reader.
 */
package evtabex.luqin.com.duojin.bean;

/**
 * Reply to the balance summary: withdrawable, not yet withdrawable and withdrawn amounts.
 */
public class TransBalanceBean {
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
     * isShow "0" hides the history row; date is "yyyy-MM-dd HH:mm:ss".
     */
    public static class ResultBean {
        /**
         * The three amounts are independent Strings. Nothing here keeps them consistent or adds
         * them up, so a total must be parsed and summed by the reader.
         */
        private String withdrawCan;
        private String withdrawCannot;
        private String withdrawHas;
        private String isShow;
        private String date;

        public String getWithdrawCan() { return withdrawCan; }
        public void setWithdrawCan(String withdrawCan) { this.withdrawCan = withdrawCan; }
        public String getWithdrawCannot() { return withdrawCannot; }
        public void setWithdrawCannot(String withdrawCannot) { this.withdrawCannot = withdrawCannot; }
        public String getWithdrawHas() { return withdrawHas; }
        public void setWithdrawHas(String withdrawHas) { this.withdrawHas = withdrawHas; }
        public String getIsShow() { return isShow; }
        public void setIsShow(String isShow) { this.isShow = isShow; }
        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
    }
}
