/*
 * Holds member and order ids with a price string.
 */
package evtabex.luqin.com.duojin.postbean;

public class ModifypPrice {
    public String member_uuid;
    public String order_uuid;
    public String price;

    public ModifypPrice(String member_uuid, String order_uuid, String price) {
        this.member_uuid = member_uuid;
        this.order_uuid = order_uuid;
        this.price = price;
    }
}
