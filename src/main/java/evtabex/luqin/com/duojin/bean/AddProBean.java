/*
 * Shared reply shape for several actions: a status, a message and a small result holding an uuid
 * and a flag. Each caller reads only the fields its action uses.
 */
package evtabex.luqin.com.duojin.bean;

/**
 * Generic reply carrying a uuid and a flag (product add, auth steps, credit actions).
 */
public class AddProBean {
    private String status;
    private String message;
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    /**
     * The uuid identifies what the action created or touched, such as a new product; flag is the
     * action's yes or no answer.
     */
    public static class ResultBean {
        private String uuid;
        private boolean flag;

        public String getUuid() { return uuid; }
        public void setUuid(String uuid) { this.uuid = uuid; }
        public boolean isFlag() { return flag; }
        public void setFlag(boolean flag) { this.flag = flag; }
    }
}
