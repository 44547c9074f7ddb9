/*
 * Holds member and order ids, a type and an optional remark.
 */
package evtabex.luqin.com.duojin.postbean;

public class OrderCancel {
    public String member_uuid;
    public String order_uuid;
    public String type;
    public String remark;

    /**
     * The three-argument form leaves remark null.
     */
    public OrderCancel(String member_uuid, String order_uuid, String type) {
        this.member_uuid = member_uuid;
        this.order_uuid = order_uuid;
        this.type = type;
    }

    public OrderCancel(String member_uuid, String order_uuid, String type, String remark) {
        this.member_uuid = member_uuid;
        this.order_uuid = order_uuid;
        this.type = type;
        this.remark = remark;
    }
}
