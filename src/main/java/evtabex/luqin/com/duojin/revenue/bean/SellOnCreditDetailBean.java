/*
 * Holds one credit-sale bill reply as plain fields with getters and setters: status and message,
 * then a result with two parts, credit_bill_info describing the bill and detail_list with one
 * entry per instalment period. The bill info nests its own totals and its goods. Nothing is
 * computed here, and every amount and date is a String as received, so parsing, summing and
 * formatting fall to the caller; only DetailListBean.num is a number.
 */
package evtabex.luqin.com.duojin.revenue.bean;

import java.util.List;

/**
 * Reply to one credit-sale bill and its instalment periods.
 */
public class SellOnCreditDetailBean {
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
         * Both parts are null until set, and detail_list may also be set to an empty list, so a
         * caller must treat null and empty as separate cases or check for both.
         */
        private CreditBillInfoBean credit_bill_info;
        private List<DetailListBean> detail_list;

        public CreditBillInfoBean getCredit_bill_info() { return credit_bill_info; }
        public void setCredit_bill_info(CreditBillInfoBean credit_bill_info) { this.credit_bill_info = credit_bill_info; }
        public List<DetailListBean> getDetail_list() { return detail_list; }
        public void setDetail_list(List<DetailListBean> detail_list) { this.detail_list = detail_list; }

        public static class CreditBillInfoBean {
            private String bill_id;
            private String order_id;
            /**
             * The bill's status here is separate from each period's status in DetailListBean and
             * from the reply's own status at the top.
             */
            private String status;
            /**
             * This CreditCountInfoBean is nested here and is not the class of the same name in
             * GetCreditCountBean, though it has the same six fields; one cannot be assigned to the
             * other.
             */
            private CreditCountInfoBean creditCountInfo;
            /**
             * goods_info is a list, so one bill can carry several goods; it is stored as given,
             * with no copy.
             */
            private List<GoodsInfoBean> goods_info;

            public String getBill_id() { return bill_id; }
            public void setBill_id(String bill_id) { this.bill_id = bill_id; }
            public String getOrder_id() { return order_id; }
            public void setOrder_id(String order_id) { this.order_id = order_id; }
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            public CreditCountInfoBean getCreditCountInfo() { return creditCountInfo; }
            public void setCreditCountInfo(CreditCountInfoBean creditCountInfo) { this.creditCountInfo = creditCountInfo; }
            public List<GoodsInfoBean> getGoods_info() { return goods_info; }
            public void setGoods_info(List<GoodsInfoBean> goods_info) { this.goods_info = goods_info; }

            public static class CreditCountInfoBean {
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

            public static class GoodsInfoBean {
                private String main_img;
                private String brand_name;
                private String goods_name;
                /**
                 * goods_price is kept here but not in the GoodsInfoBean of SellOnCreditListBean,
                 * which has only the image, brand and name.
                 */
                private String goods_price;

                public String getMain_img() { return main_img; }
                public void setMain_img(String main_img) { this.main_img = main_img; }
                public String getBrand_name() { return brand_name; }
                public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
                public String getGoods_name() { return goods_name; }
                public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
                public String getGoods_price() { return goods_price; }
                public void setGoods_price(String goods_price) { this.goods_price = goods_price; }
            }
        }

        /**
         * One instalment period; status "0" is still pending.
         */
        public static class DetailListBean {
            /**
             * num is an int, so a period whose number was never set reads 0 rather than null;
             * nothing here checks period numbers for order or duplicates.
             */
            private int num;
            private String status;
            /**
             * amount_instalment and amount_income match the InstalmentTotal and IncomeTotal pairs
             * in the bill's totals; nothing here checks that the periods add up to those totals.
             */
            private String amount_instalment;
            private String amount_income;
            /**
             * Both dates are plain Strings with no parsing or format check, and nothing here ties
             * fact_pay_date being filled to the period's status.
             */
            private String prepare_pay_date;
            private String fact_pay_date;

            public int getNum() { return num; }
            public void setNum(int num) { this.num = num; }
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            public String getAmount_instalment() { return amount_instalment; }
            public void setAmount_instalment(String amount_instalment) { this.amount_instalment = amount_instalment; }
            public String getAmount_income() { return amount_income; }
            public void setAmount_income(String amount_income) { this.amount_income = amount_income; }
            public String getPrepare_pay_date() { return prepare_pay_date; }
            public void setPrepare_pay_date(String prepare_pay_date) { this.prepare_pay_date = prepare_pay_date; }
            public String getFact_pay_date() { return fact_pay_date; }
            public void setFact_pay_date(String fact_pay_date) { this.fact_pay_date = fact_pay_date; }
        }
    }
}
