/*
 * Holds a reply as plain fields: status, message and a result wrapping a list of banks, each with
 * only a name. Nothing is computed or copied; getters hand back the stored references.
 */
package evtabex.luqin.com.duojin.revenue.bean;

import java.util.List;

/**
 * Reply to the list of supported banks.
 */
public class BankBean {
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
         * bank_list keeps its underscore form, so its accessors are getBank_list and setBank_list;
         * it is null until set.
         */
        private List<BankListBean> bank_list;

        public List<BankListBean> getBank_list() { return bank_list; }
        public void setBank_list(List<BankListBean> bank_list) { this.bank_list = bank_list; }

        public static class BankListBean {
            private String bank_name;

            public String getBank_name() { return bank_name; }
            public void setBank_name(String bank_name) { this.bank_name = bank_name; }
        }
    }
}
