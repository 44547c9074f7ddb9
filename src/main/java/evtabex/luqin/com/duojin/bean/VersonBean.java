/*
 * Holds the version check reply: the latest version name and its release note under result,
 * wrapped in the usual status and message.
 */
package evtabex.luqin.com.duojin.bean;

/**
 * Reply to the app version check: latest version name and its release note.
 */
public class VersonBean {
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
         * version is text, so comparing it with the installed version needs parsing. Plain String
         * ordering would put "1.10" before "1.9".
         */
        private String version;
        private String remark;

        public String getVersion() { return version; }
        public void setVersion(String version) { this.version = version; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
    }
}
