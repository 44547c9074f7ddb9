package evtabex.luqin.com.duojin.revenue.view;

/**
 * Request of one page of credit-sale bills: the merchant, the bill type ("0" pending, "1"
 * received) and the page, which the list screen advances as it loads more.
 */
public class SellOnCreditList {
    private String merchant_id;
    private String type;
    private String page;
    private String rows;

    public SellOnCreditList(String merchant_id, String type, String page, String rows) {
        this.merchant_id = merchant_id;
        this.type = type;
        this.page = page;
        this.rows = rows;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
