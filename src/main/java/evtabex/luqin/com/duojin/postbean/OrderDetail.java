/*
 * Holds an order id and type, with an optional member id.
 */
package evtabex.luqin.com.duojin.postbean;

public class OrderDetail {
    public String order_uuid;
    public String type;
    public String member_uuid;

    /**
     * The two-argument form leaves member_uuid null.
     */
    public OrderDetail(String order_uuid, String type) {
        this.order_uuid = order_uuid;
        this.type = type;
    }

    public OrderDetail(String order_uuid, String type, String member_uuid) {
        this.order_uuid = order_uuid;
        this.type = type;
        this.member_uuid = member_uuid;
    }
}
