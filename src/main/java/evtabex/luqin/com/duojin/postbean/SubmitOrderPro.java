/*
 * Pairs a product's uuid with its name, both set by the only constructor.
 */
package evtabex.luqin.com.duojin.postbean;

public class SubmitOrderPro {
    public String product_uuid;
    public String product_name;

    public SubmitOrderPro(String product_uuid, String product_name) {
        this.product_uuid = product_uuid;
        this.product_name = product_name;
    }
}
