package evtabex.luqin.com.duojin.revenue.bean;

/**
 * Reply to the settlement totals: not settleable, to be settled, and settled.
 */
public class GetCountBean {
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
     * getCount is the settled amount (the field is named getCount, so its getter is getGetCount).
     */
    public static class ResultBean {
        private String noCanGetCount;
        private String canGetCount;
        private String getCount;

        public String getNoCanGetCount() { return noCanGetCount; }
        public void setNoCanGetCount(String noCanGetCount) { this.noCanGetCount = noCanGetCount; }
        public String getCanGetCount() { return canGetCount; }
        public void setCanGetCount(String canGetCount) { this.canGetCount = canGetCount; }
        public String getGetCount() { return getCount; }
        public void setGetCount(String getCount) { this.getCount = getCount; }
    }
}
