/*
 * Carries member, status, product and exhibition values as private strings, in that constructor
 * order; all four parameters are String, so swapped arguments still compile.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

public class UpperShelf {
    private String member_uuid;
    private String product_status;
    private String exhibition_product_uuid;
    private String exhibition_uuid;

    public UpperShelf(String member_uuid, String product_status, String exhibition_product_uuid, String exhibition_uuid) {
        this.member_uuid = member_uuid;
        this.product_status = product_status;
        this.exhibition_product_uuid = exhibition_product_uuid;
        this.exhibition_uuid = exhibition_uuid;
    }
}
