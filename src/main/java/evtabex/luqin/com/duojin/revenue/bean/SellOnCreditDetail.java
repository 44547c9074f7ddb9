/*
 * Holds a credit bill uuid and a merchant id in private fields set by its only constructor.
 */
package evtabex.luqin.com.duojin.revenue.bean;

public class SellOnCreditDetail {

    private String credit_bill_uuid;
    private String merchant_id;

    public SellOnCreditDetail(String credit_bill_uuid, String merchant_id) {
        this.credit_bill_uuid = credit_bill_uuid;
        this.merchant_id = merchant_id;
    }
}
