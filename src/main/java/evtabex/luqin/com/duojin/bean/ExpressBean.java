/*
 * Holds the reply listing express companies, where result is itself a list of name and code pairs
 * instead of one object wrapping a list as in the other replies.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to the express company list; result is a plain list.
 */
public class ExpressBean {
    private String status;
    private String message;
    private List<ResultBean> result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<ResultBean> getResult() { return result; }
    public void setResult(List<ResultBean> result) { this.result = result; }

    public static class ResultBean {
        private String name;
        /**
         * Each entry pairs a display name with a code; both are plain Strings and are null if the
         * reply omits them.
         */
        private String code;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
    }
}
