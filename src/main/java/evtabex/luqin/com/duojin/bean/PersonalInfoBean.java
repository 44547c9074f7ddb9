/*
 * Holds the member's personal-info reply as a tree of plain getter/setter objects. The outer
 * status and message wrap one ResultBean, which nests profile, settlement account and income
 * blocks beside flat quota and status fields. Nothing is computed or checked: each getter returns
 * exactly what its setter last stored, or null (0 for n4) if no setter ran. Callers reach nested
 * data through getResult() and then the inner getters, so each level may be null and must be
 * checked before going deeper.
 */
package evtabex.luqin.com.duojin.bean;

import java.io.Serializable;

/**
 * Reply to the member's personal info: profile, settlement account, instalment quotas and statuses.
 */
public class PersonalInfoBean {
    /**
     * Held as text rather than a number or enum, so any check on it is a string comparison, and a
     * missing value is null rather than an empty string.
     */
    private String status;
    private String message;
    /**
     * Null until set; every read of member, account or quota data passes through this reference
     * first.
     */
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    /**
     * n1 monthly shop loan amount, n2 per-order and n3 per-user loan limit, n4 trial order count (a
     * number), n5 trial per-order limit.
     */
    public static class ResultBean {
        /**
         * Profile block. It is not the same class as RefundGetInfoBean's
         * DetailListBean.MemberInfoBean, which shares the simple name but holds only headImg and
         * nickName, so code must name the right enclosing class.
         */
        private MemberInfoBean member_info;
        /**
         * Settlement account block, and the only Serializable type in this file, so it can be
         * passed on by itself while ResultBean and its other parts cannot.
         */
        private ExtendInfoBean extend_info;
        /**
         * Income figures, held apart from the flat balance and quota fields below; null when the
         * reply omits them.
         */
        private AnalysisDataBean analysis_data;
        /**
         * Status flags are Strings, so an absent flag is null rather than false; calling equals on
         * a literal keeps a null flag from throwing.
         */
        private String auth_status;
        private String memberPay_status;
        private String pro_template;
        /**
         * Amounts such as deposit_amount, member_balance and annuity are text. Any arithmetic must
         * parse them first and cope with null or non-numeric values.
         */
        private String deposit_amount;
        private String member_balance;
        private String annuity;
        private String n1;
        private String n2;
        private String n3;
        /**
         * The only numeric field in ResultBean. If it is never set it reads 0, so a zero trial
         * count and an absent one look the same, unlike the String limits around it, which read
         * null.
         */
        private int n4;
        private String n5;
        /**
         * try_left is text even though the trial count n4 is an int. Comparing them needs
         * Integer.parseInt(try_left), which throws NumberFormatException on null or non-digit
         * text.
         */
        private String amount_left;
        private String try_left;
        private String deposit_limit;

        public MemberInfoBean getMember_info() { return member_info; }
        public void setMember_info(MemberInfoBean member_info) { this.member_info = member_info; }
        public ExtendInfoBean getExtend_info() { return extend_info; }
        public void setExtend_info(ExtendInfoBean extend_info) { this.extend_info = extend_info; }
        public AnalysisDataBean getAnalysis_data() { return analysis_data; }
        public void setAnalysis_data(AnalysisDataBean analysis_data) { this.analysis_data = analysis_data; }
        public String getAuth_status() { return auth_status; }
        public void setAuth_status(String auth_status) { this.auth_status = auth_status; }
        public String getMemberPay_status() { return memberPay_status; }
        public void setMemberPay_status(String memberPay_status) { this.memberPay_status = memberPay_status; }
        public String getPro_template() { return pro_template; }
        public void setPro_template(String pro_template) { this.pro_template = pro_template; }
        public String getDeposit_amount() { return deposit_amount; }
        public void setDeposit_amount(String deposit_amount) { this.deposit_amount = deposit_amount; }
        public String getMember_balance() { return member_balance; }
        public void setMember_balance(String member_balance) { this.member_balance = member_balance; }
        public String getAnnuity() { return annuity; }
        public void setAnnuity(String annuity) { this.annuity = annuity; }
        public String getN1() { return n1; }
        public void setN1(String n1) { this.n1 = n1; }
        public String getN2() { return n2; }
        public void setN2(String n2) { this.n2 = n2; }
        public String getN3() { return n3; }
        public void setN3(String n3) { this.n3 = n3; }
        /**
         * Returns the primitive, so there is no null to check, but also no way to tell a missing
         * value from a real 0.
         */
        public int getN4() { return n4; }
        public void setN4(int n4) { this.n4 = n4; }
        public String getN5() { return n5; }
        public void setN5(String n5) { this.n5 = n5; }
        public String getAmount_left() { return amount_left; }
        public void setAmount_left(String amount_left) { this.amount_left = amount_left; }
        public String getTry_left() { return try_left; }
        public void setTry_left(String try_left) { this.try_left = try_left; }
        public String getDeposit_limit() { return deposit_limit; }
        public void setDeposit_limit(String deposit_limit) { this.deposit_limit = deposit_limit; }

        /**
         * Holds thirteen profile fields, all Strings, with dates and flags included; nothing is
         * parsed or validated here.
         */
        public static class MemberInfoBean {
            private String uuid;
            private String num;
            private String nick_name;
            private String head_img;
            private String remark;
            private String wx_id;
            private String level;
            private String level_ico;
            /**
             * can_credit and is_enter_credit are text flags, so a caller decides what counts as
             * true by comparing strings.
             */
            private String can_credit;
            private String is_enter_credit;
            /**
             * free_date, pay_date and pay_to_date are raw text, not date objects. Ordering or
             * comparing them needs parsing with the reply's format first.
             */
            private String free_date;
            private String pay_date;
            private String pay_to_date;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getNum() { return num; }
            public void setNum(String num) { this.num = num; }
            public String getNick_name() { return nick_name; }
            public void setNick_name(String nick_name) { this.nick_name = nick_name; }
            public String getHead_img() { return head_img; }
            public void setHead_img(String head_img) { this.head_img = head_img; }
            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }
            public String getWx_id() { return wx_id; }
            public void setWx_id(String wx_id) { this.wx_id = wx_id; }
            public String getLevel() { return level; }
            public void setLevel(String level) { this.level = level; }
            public String getLevel_ico() { return level_ico; }
            public void setLevel_ico(String level_ico) { this.level_ico = level_ico; }
            public String getCan_credit() { return can_credit; }
            public void setCan_credit(String can_credit) { this.can_credit = can_credit; }
            public String getIs_enter_credit() { return is_enter_credit; }
            public void setIs_enter_credit(String is_enter_credit) { this.is_enter_credit = is_enter_credit; }
            public String getFree_date() { return free_date; }
            public void setFree_date(String free_date) { this.free_date = free_date; }
            public String getPay_date() { return pay_date; }
            public void setPay_date(String pay_date) { this.pay_date = pay_date; }
            public String getPay_to_date() { return pay_to_date; }
            public void setPay_to_date(String pay_to_date) { this.pay_to_date = pay_to_date; }
        }

        /**
         * Settlement account of the member. Serializable so it can travel as an intent extra.
         */
        public static class ExtendInfoBean implements Serializable {
            /**
             * A static nested class holds no reference to the enclosing ResultBean, and all seven
             * fields are Strings, so default serialization writes just these values.
             */
            private String mobile;
            private String real_name;
            private String card_id;
            private String bank_name;
            private String bank_card;
            private String bank_mobile;
            private String bank_branch;

            public String getMobile() { return mobile; }
            public void setMobile(String mobile) { this.mobile = mobile; }
            public String getReal_name() { return real_name; }
            public void setReal_name(String real_name) { this.real_name = real_name; }
            public String getCard_id() { return card_id; }
            public void setCard_id(String card_id) { this.card_id = card_id; }
            public String getBank_name() { return bank_name; }
            public void setBank_name(String bank_name) { this.bank_name = bank_name; }
            public String getBank_card() { return bank_card; }
            public void setBank_card(String bank_card) { this.bank_card = bank_card; }
            public String getBank_mobile() { return bank_mobile; }
            public void setBank_mobile(String bank_mobile) { this.bank_mobile = bank_mobile; }
            public String getBank_branch() { return bank_branch; }
            public void setBank_branch(String bank_branch) { this.bank_branch = bank_branch; }
        }

        /**
         * Holds two income totals as text; neither is derived from the other here, and both are
         * null until set.
         */
        public static class AnalysisDataBean {
            private String history_income;
            private String today_income;

            public String getHistory_income() { return history_income; }
            public void setHistory_income(String history_income) { this.history_income = history_income; }
            public String getToday_income() { return today_income; }
            public void setToday_income(String today_income) { this.today_income = today_income; }
        }
    }
}
