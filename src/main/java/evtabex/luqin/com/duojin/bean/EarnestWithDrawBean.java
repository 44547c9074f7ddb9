package evtabex.luqin.com.duojin.bean;

/**
 * Reply to a deposit withdrawal request; only the message is read.
 */
public class EarnestWithDrawBean {
    private String status;
    private String message;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
