package evtabex.luqin.com.duojin.bean;

/**
 * Reply to submitting an offline order; only the message is read.
 */
public class AddOrderBean {
    private String status;
    private String message;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
