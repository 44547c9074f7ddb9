/*
 * Holds a seller id and, optionally, an offline order id.
 */
package evtabex.luqin.com.duojin.postbean;

public class DeleteOfflineOrder {
    public String member_seller_uuid;
    public String order_uuid;

    /**
     * Takes order_uuid first and seller second, the reverse of the field order.
     */
    public DeleteOfflineOrder(String order_uuid, String member_seller_uuid) {
        this.order_uuid = order_uuid;
        this.member_seller_uuid = member_seller_uuid;
    }

    /**
     * Leaves order_uuid null, so only the seller is set.
     */
    public DeleteOfflineOrder(String member_seller_uuid) {
        this.member_seller_uuid = member_seller_uuid;
    }
}
