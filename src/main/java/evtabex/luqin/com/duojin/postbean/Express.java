/*
 * Holds a member and order id with a delivery type and optional tracking number and carrier.
 */
package evtabex.luqin.com.duojin.postbean;

public class Express {
    public String member_uuid;
    public String order_uuid;
    public String delivery_type;
    public String delivery_num;
    public String delivery_co;

    public Express(String member_uuid, String order_uuid, String delivery_type, String delivery_num, String delivery_co) {
        this.member_uuid = member_uuid;
        this.order_uuid = order_uuid;
        this.delivery_type = delivery_type;
        this.delivery_num = delivery_num;
        this.delivery_co = delivery_co;
    }

    /**
     * The three-argument form leaves delivery_num and delivery_co null, so only the type is set.
     */
    public Express(String member_uuid, String order_uuid, String delivery_type) {
        this.member_uuid = member_uuid;
        this.order_uuid = order_uuid;
        this.delivery_type = delivery_type;
    }
}
