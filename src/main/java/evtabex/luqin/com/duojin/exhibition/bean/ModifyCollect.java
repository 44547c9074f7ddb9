/*
 * Bundles a product id, a member id and a type code as public strings, assigned together by the
 * single constructor.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

public class ModifyCollect {
    public String exhibition_product_uuid;
    public String member_uuid;
    public String type;

    public ModifyCollect(String exhibition_product_uuid, String member_uuid, String type) {
        this.exhibition_product_uuid = exhibition_product_uuid;
        this.member_uuid = member_uuid;
        this.type = type;
    }
}
