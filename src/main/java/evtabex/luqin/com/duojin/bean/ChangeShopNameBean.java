package evtabex.luqin.com.duojin.bean;

/**
 * Reply to a shop name, remark or personal-info change; only the message is read.
 */
public class ChangeShopNameBean {
    private String status;
    private String message;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
