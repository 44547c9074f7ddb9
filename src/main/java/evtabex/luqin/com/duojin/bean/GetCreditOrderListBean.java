/*
 * Carries a response whose result wraps a single order_info record rather than a list. That record
 * describes an order's instalment breakdown: an id, five per-unit figures, five amount totals, a
 * count, an expiry date and a down-payment amount. Every figure except num is a String, so any
 * arithmetic needs parsing first. All accessors just read or write their field.
 */
package evtabex.luqin.com.duojin.bean;

public class GetCreditOrderListBean {

    /**
     * Stays null until setResult runs; getResult returns it unchanged.
     */
    private ResultBean result;
    private String message;
    private String message_detail;
    private String status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_detail() {
        return message_detail;
    }

    public void setMessage_detail(String message_detail) {
        this.message_detail = message_detail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class ResultBean {

        /**
         * The only payload in the result; null until set.
         */
        private OrderInfoBean order_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public static class OrderInfoBean {
            /**
             * Order id kept as a string and never checked or parsed here.
             */
            private String order_id;
            /**
             * The five *_per fields and the five amount_* fields share suffixes, but nothing in
             * this class computes one from the other or checks that they agree.
             */
            private String instalment_per;
            private String interest_per;
            private String fee_per;
            private String income_per;
            private String pay_per;
            private String amount_instalment;
            private String amount_interest;
            private String amount_fee;
            private String amount_income;
            private String amount_pay;
            /**
             * The only numeric field; if it is never set it reads as 0, so an unset value cannot
             * be told apart from zero.
             */
            private int num;
            /**
             * Stored as a raw string with no format imposed.
             */
            private String expire_date;
            /**
             * A string like the other amounts, set and read independently of them.
             */
            private String paydown_amount;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            /**
             * Accessors appear in a different order than the fields, but each one touches only its
             * own field.
             */
            public String getPaydown_amount() {
                return paydown_amount;
            }

            public void setPaydown_amount(String paydown_amount) {
                this.paydown_amount = paydown_amount;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getExpire_date() {
                return expire_date;
            }

            public void setExpire_date(String expire_date) {
                this.expire_date = expire_date;
            }

            public String getAmount_instalment() {
                return amount_instalment;
            }

            public void setAmount_instalment(String amount_instalment) {
                this.amount_instalment = amount_instalment;
            }

            public String getAmount_interest() {
                return amount_interest;
            }

            public void setAmount_interest(String amount_interest) {
                this.amount_interest = amount_interest;
            }

            public String getAmount_fee() {
                return amount_fee;
            }

            public void setAmount_fee(String amount_fee) {
                this.amount_fee = amount_fee;
            }

            public String getAmount_income() {
                return amount_income;
            }

            public void setAmount_income(String amount_income) {
                this.amount_income = amount_income;
            }

            public String getAmount_pay() {
                return amount_pay;
            }

            public void setAmount_pay(String amount_pay) {
                this.amount_pay = amount_pay;
            }

            public String getInstalment_per() {
                return instalment_per;
            }

            public void setInstalment_per(String instalment_per) {
                this.instalment_per = instalment_per;
            }

            public String getInterest_per() {
                return interest_per;
            }

            public void setInterest_per(String interest_per) {
                this.interest_per = interest_per;
            }

            public String getFee_per() {
                return fee_per;
            }

            public void setFee_per(String fee_per) {
                this.fee_per = fee_per;
            }

            public String getIncome_per() {
                return income_per;
            }

            public void setIncome_per(String income_per) {
                this.income_per = income_per;
            }

            public String getPay_per() {
                return pay_per;
            }

            public void setPay_per(String pay_per) {
                this.pay_per = pay_per;
            }

        }
    }
}
