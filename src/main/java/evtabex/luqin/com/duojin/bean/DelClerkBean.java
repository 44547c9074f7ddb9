/*
 * Holds a reply made of status and message strings plus a result object with one boolean flag,
 * shared by several unrelated requests.
 */
package evtabex.luqin.com.duojin.bean;

/**
 * Generic reply with a flag (clerk delete, mobile bind, refund handling, account bind).
 */
public class DelClerkBean {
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
         * A primitive, so a reply that never sets it reads as false, the same as an explicit
         * false.
         */
        private boolean flag;

        public boolean isFlag() { return flag; }
        public void setFlag(boolean flag) { this.flag = flag; }
    }
}
