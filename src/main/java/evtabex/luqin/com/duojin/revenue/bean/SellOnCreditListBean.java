/*
 * Holds a reply listing credit-sale bills as plain fields with getters and setters: status and
 * message, then a result whose credit_bill_list has one entry per bill. Each bill carries its own
 * totals and goods. The nested classes share their names with those in SellOnCreditDetailBean but
 * are separate types with fewer fields, so a list entry cannot be passed where a detail bean is
 * expected.
 */
package evtabex.luqin.com.duojin.revenue.bean;

import java.util.List;

/**
 * Reply to the credit-sale bill list.
 */
public class SellOnCreditListBean {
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
         * Null until set; a null list and an empty list stay distinct, so a caller that shows an
         * empty page must check for both.
         */
        private List<CreditBillListBean> credit_bill_list;

        public List<CreditBillListBean> getCredit_bill_list() { return credit_bill_list; }
        public void setCredit_bill_list(List<CreditBillListBean> credit_bill_list) { this.credit_bill_list = credit_bill_list; }

        /**
         * status "0" settling, "1" settled, "2" closed, "3" not reviewed.
         */
        public static class CreditBillListBean {
            /**
             * Each bill has both a uuid and a bill_id; the two are independent Strings, and
             * nothing here ties one to the other.
             */
            private String uuid;
            private String bill_id;
            /**
             * status is a String, so the codes in the class comment must be compared with equals,
             * not ==; any other value is stored as is, with no check.
             */
            private String status;
            private CreditCountInfoBean creditCountInfo;
            private List<GoodsInfoBean> goods_info;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getBill_id() { return bill_id; }
            public void setBill_id(String bill_id) { this.bill_id = bill_id; }
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            public CreditCountInfoBean getCreditCountInfo() { return creditCountInfo; }
            public void setCreditCountInfo(CreditCountInfoBean creditCountInfo) { this.creditCountInfo = creditCountInfo; }
            public List<GoodsInfoBean> getGoods_info() { return goods_info; }
            public void setGoods_info(List<GoodsInfoBean> goods_info) { this.goods_info = goods_info; }

            public static class CreditCountInfoBean {
                /**
                 * This class carries only the received (Get) and pending (Wait) pairs and has no
                 * overall totals like SellOnCreditDetailBean's, so a caller wanting an overall
                 * figure must parse and add the two itself.
                 */
                private String creditGetInstalmentTotal;
                private String creditGetIncomeTotal;
                private String creditWaitInstalmentTotal;
                private String creditWaitIncomeTotal;

                public String getCreditGetInstalmentTotal() { return creditGetInstalmentTotal; }
                public void setCreditGetInstalmentTotal(String creditGetInstalmentTotal) { this.creditGetInstalmentTotal = creditGetInstalmentTotal; }
                public String getCreditGetIncomeTotal() { return creditGetIncomeTotal; }
                public void setCreditGetIncomeTotal(String creditGetIncomeTotal) { this.creditGetIncomeTotal = creditGetIncomeTotal; }
                public String getCreditWaitInstalmentTotal() { return creditWaitInstalmentTotal; }
                public void setCreditWaitInstalmentTotal(String creditWaitInstalmentTotal) { this.creditWaitInstalmentTotal = creditWaitInstalmentTotal; }
                public String getCreditWaitIncomeTotal() { return creditWaitIncomeTotal; }
                public void setCreditWaitIncomeTotal(String creditWaitIncomeTotal) { this.creditWaitIncomeTotal = creditWaitIncomeTotal; }
            }

            public static class GoodsInfoBean {
                /**
                 * This GoodsInfoBean has no price field, unlike the one in the detail reply;
                 * main_img is stored as a String with no check.
                 */
                private String main_img;
                private String brand_name;
                private String goods_name;

                public String getMain_img() { return main_img; }
                public void setMain_img(String main_img) { this.main_img = main_img; }
                public String getBrand_name() { return brand_name; }
                public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
                public String getGoods_name() { return goods_name; }
                public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
            }
        }
    }
}
