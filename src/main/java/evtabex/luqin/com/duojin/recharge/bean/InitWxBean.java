package evtabex.luqin.com.duojin.recharge.bean;

/**
 * Reply to starting a WeChat payment; only the message is read (the WeChat branch does nothing
 * yet).
 */
public class InitWxBean {
    private String status;
    private String message;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
