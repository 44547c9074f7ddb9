/*
 * Holds member and order ids; the fields are private with no accessors, so only the constructor
 * sets them.
 */
package evtabex.luqin.com.duojin.postbean;

public class ConfirmCredit {
    private String member_uuid;
    private String order_uuid;

    public ConfirmCredit(String member_uuid, String order_uuid) {
        this.member_uuid = member_uuid;
        this.order_uuid = order_uuid;
    }
}
