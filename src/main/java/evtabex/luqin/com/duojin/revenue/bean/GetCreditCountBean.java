/*
 * Holds a reply as plain fields with getters and setters, three levels deep: status and message, a
 * result, and inside it one creditCountInfo with six totals. Each total is a String, not a number,
 * so a caller that does arithmetic must parse it and deal with a null or malformed value itself.
 */
package evtabex.luqin.com.duojin.revenue.bean;

/**
 * Reply to the credit-sale totals: principal and income, overall, pending and received.
 */
public class GetCreditCountBean {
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
         * creditCountInfo is null until set, so reaching any total means checking both getResult
         * and getCreditCountInfo first.
         */
        private CreditCountInfoBean creditCountInfo;

        public CreditCountInfoBean getCreditCountInfo() { return creditCountInfo; }
        public void setCreditCountInfo(CreditCountInfoBean creditCountInfo) { this.creditCountInfo = creditCountInfo; }

        public static class CreditCountInfoBean {
            /**
             * The six totals form pairs: InstalmentTotal is the principal and IncomeTotal the
             * income, once each for the overall figure, Wait (pending) and Get (received). Nothing
             * here checks that pending plus received equals the overall figure.
             */
            private String creditInstalmentTotal;
            private String creditIncomeTotal;
            private String creditWaitInstalmentTotal;
            private String creditWaitIncomeTotal;
            private String creditGetInstalmentTotal;
            private String creditGetIncomeTotal;

            public String getCreditInstalmentTotal() { return creditInstalmentTotal; }
            public void setCreditInstalmentTotal(String creditInstalmentTotal) { this.creditInstalmentTotal = creditInstalmentTotal; }
            public String getCreditIncomeTotal() { return creditIncomeTotal; }
            public void setCreditIncomeTotal(String creditIncomeTotal) { this.creditIncomeTotal = creditIncomeTotal; }
            public String getCreditWaitInstalmentTotal() { return creditWaitInstalmentTotal; }
            public void setCreditWaitInstalmentTotal(String creditWaitInstalmentTotal) { this.creditWaitInstalmentTotal = creditWaitInstalmentTotal; }
            public String getCreditWaitIncomeTotal() { return creditWaitIncomeTotal; }
            public void setCreditWaitIncomeTotal(String creditWaitIncomeTotal) { this.creditWaitIncomeTotal = creditWaitIncomeTotal; }
            public String getCreditGetInstalmentTotal() { return creditGetInstalmentTotal; }
            public void setCreditGetInstalmentTotal(String creditGetInstalmentTotal) { this.creditGetInstalmentTotal = creditGetInstalmentTotal; }
            public String getCreditGetIncomeTotal() { return creditGetIncomeTotal; }
            public void setCreditGetIncomeTotal(String creditGetIncomeTotal) { this.creditGetIncomeTotal = creditGetIncomeTotal; }
        }
    }
}
