/*
 * Holds the reply for a product QR code request, whose result carries a single address string and
 * nothing else.
 */
package evtabex.luqin.com.duojin.bean;

/**
 * Reply to the product QR code request.
 */
public class GetQrcodeBean {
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
         * Stays null until set, so a reply without result or address leaves callers nothing to
         * load.
         */
        private String qrcodeUrl;

        public String getQrcodeUrl() { return qrcodeUrl; }
        public void setQrcodeUrl(String qrcodeUrl) { this.qrcodeUrl = qrcodeUrl; }
    }
}
