/*
 * Holds member and product ids with the new storage value as a string.
 */
package evtabex.luqin.com.duojin.postbean;

public class ModifyStorage {
    public String member_uuid;
    public String product_uuid;
    public String storage;

    public ModifyStorage(String member_uuid, String product_uuid, String storage) {
        this.member_uuid = member_uuid;
        this.product_uuid = product_uuid;
        this.storage = storage;
    }
}
