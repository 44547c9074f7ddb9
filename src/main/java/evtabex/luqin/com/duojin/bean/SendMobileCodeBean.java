/*
 * Holds the SMS-code reply: status and message, plus a ResultBean that carries the code as text.
 */
package evtabex.luqin.com.duojin.bean;

/**
 * Reply to sending an SMS code; some screens read the code back from result.
 */
public class SendMobileCodeBean {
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
         * Kept as text, so a code like 0123 keeps its leading zero; null until set.
         */
        private String mobileCode;

        public String getMobileCode() { return mobileCode; }
        public void setMobileCode(String mobileCode) { this.mobileCode = mobileCode; }
    }
}
