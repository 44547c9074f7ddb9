/*
 * Pairs a member id and an order id as public strings set by the constructor.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

public class TakeOver {
    public String member_uuid;
    public String order_uuid;

    public TakeOver(String member_uuid, String order_uuid) {
        this.member_uuid = member_uuid;
        this.order_uuid = order_uuid;
    }
}
