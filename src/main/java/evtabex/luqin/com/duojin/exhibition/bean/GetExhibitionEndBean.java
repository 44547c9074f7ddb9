/*
 * Holds the decoded reply with one member's closing figures for an exhibition, wrapped in the
 * usual status, message and result envelope. ResultBean pairs each total with its ranking for
 * buying and for selling, both by amount and by number of goods.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

/**
 * Reply of getExhibitionEnd: the member's buying and selling totals for the exhibition and their
 * rankings.
 */
public class GetExhibitionEndBean {

    private String status;
    private String message;
    /**
     * Null until set, so callers must check it before reading any figure.
     */
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    /**
     * The setter and getter store and return the object as it is; nothing here copies or checks
     * it.
     */
    public void setResult(ResultBean result) { this.result = result; }

    /**
     * Amounts are strings; counts and rankings are numbers.
     */
    public static class ResultBean {

        private String buy_amount;
        /**
         * An unset ranking or count reads as 0, which cannot be told apart from a real zero.
         */
        private int buy_amount_ranking;
        private int buy_goods_num;
        private int buy_goods_ranking;
        /**
         * The four sell fields mirror the four buy fields one for one.
         */
        private String sell_amount;
        private int sell_amount_ranking;
        private int sell_goods_num;
        private int sell_goods_ranking;

        public String getBuy_amount() { return buy_amount; }
        public void setBuy_amount(String buy_amount) { this.buy_amount = buy_amount; }
        public int getBuy_amount_ranking() { return buy_amount_ranking; }
        public void setBuy_amount_ranking(int buy_amount_ranking) { this.buy_amount_ranking = buy_amount_ranking; }
        public int getBuy_goods_num() { return buy_goods_num; }
        public void setBuy_goods_num(int buy_goods_num) { this.buy_goods_num = buy_goods_num; }
        public int getBuy_goods_ranking() { return buy_goods_ranking; }
        public void setBuy_goods_ranking(int buy_goods_ranking) { this.buy_goods_ranking = buy_goods_ranking; }
        public String getSell_amount() { return sell_amount; }
        public void setSell_amount(String sell_amount) { this.sell_amount = sell_amount; }
        public int getSell_amount_ranking() { return sell_amount_ranking; }
        public void setSell_amount_ranking(int sell_amount_ranking) { this.sell_amount_ranking = sell_amount_ranking; }
        public int getSell_goods_num() { return sell_goods_num; }
        public void setSell_goods_num(int sell_goods_num) { this.sell_goods_num = sell_goods_num; }
        public int getSell_goods_ranking() { return sell_goods_ranking; }
        public void setSell_goods_ranking(int sell_goods_ranking) { this.sell_goods_ranking = sell_goods_ranking; }
    }
}
