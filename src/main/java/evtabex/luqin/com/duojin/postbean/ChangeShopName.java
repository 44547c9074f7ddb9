/*
 * Pairs an id with a new nick name string.
 */
package evtabex.luqin.com.duojin.postbean;

public class ChangeShopName {
    public String uuid;
    public String nick_name;

    public ChangeShopName(String uuid, String nick_name) {
        this.uuid = uuid;
        this.nick_name = nick_name;
    }

}
