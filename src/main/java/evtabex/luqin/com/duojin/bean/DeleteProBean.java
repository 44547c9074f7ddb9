package evtabex.luqin.com.duojin.bean;

/**
 * Generic reply for delete/modify style requests; only the message is read.
 */
public class DeleteProBean {
    private String status;
    private String message;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
