/*
 * Pairs an id with a remark string.
 */
package evtabex.luqin.com.duojin.postbean;

public class ChangeShopRemark {
    public String uuid;
    public String remark;

    public ChangeShopRemark(String uuid, String remark) {
        this.uuid = uuid;
        this.remark = remark;
    }
}
