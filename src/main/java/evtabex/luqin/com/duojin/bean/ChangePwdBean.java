package evtabex.luqin.com.duojin.bean;

/**
 * Reply to a clerk password change; only the message is read.
 */
public class ChangePwdBean {
    private String status;
    private String message;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
