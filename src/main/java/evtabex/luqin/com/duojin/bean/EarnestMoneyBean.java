/*
 * Holds the reply that starts a deposit payment; besides status and message, the only payload is
 * one signed string inside result.
 */
package evtabex.luqin.com.duojin.bean;

/**
 * Reply to starting a deposit payment: the signed order string for the Alipay SDK.
 */
public class EarnestMoneyBean {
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
         * Opaque text to be handed over as is; altering or re-encoding it would make it no longer
         * match its signature.
         */
        private String signedStr;

        public String getSignedStr() { return signedStr; }
        public void setSignedStr(String signedStr) { this.signedStr = signedStr; }
    }
}
