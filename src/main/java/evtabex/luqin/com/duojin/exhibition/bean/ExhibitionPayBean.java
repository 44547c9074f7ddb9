package evtabex.luqin.com.duojin.exhibition.bean;

/**
 * Payload a web page passes to initiatePay: the signed order string for the payment SDK and the
 * pages to open after success or failure.
 */
public class ExhibitionPayBean {

    private String signedStr;
    private String successCallbackUrl;
    private String errorCallbackUrl;

    public String getSignedStr() { return signedStr; }
    public void setSignedStr(String signedStr) { this.signedStr = signedStr; }
    public String getSuccessCallbackUrl() { return successCallbackUrl; }
    public void setSuccessCallbackUrl(String successCallbackUrl) { this.successCallbackUrl = successCallbackUrl; }
    public String getErrorCallbackUrl() { return errorCallbackUrl; }
    public void setErrorCallbackUrl(String errorCallbackUrl) { this.errorCallbackUrl = errorCallbackUrl; }
}
