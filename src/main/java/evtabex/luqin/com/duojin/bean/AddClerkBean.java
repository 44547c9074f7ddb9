package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to adding or editing a clerk.
 */
public class AddClerkBean {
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
     * flag false on add means the login account is taken; sugList then holds suggested free
     * accounts.
     */
    public static class ResultBean {
        private boolean flag;
        private List<String> sugList;

        public boolean isFlag() { return flag; }
        public void setFlag(boolean flag) { this.flag = flag; }
        public List<String> getSugList() { return sugList; }
        public void setSugList(List<String> sugList) { this.sugList = sugList; }
    }
}
