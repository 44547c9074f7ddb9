/*
 * Pairs a member id with a product id.
 */
package evtabex.luqin.com.duojin.postbean;

public class DetelePro {
    public String member_uuid;
    public String product_uuid;

    public DetelePro(String member_uuid, String product_uuid) {
        this.member_uuid = member_uuid;
        this.product_uuid = product_uuid;
    }
}
