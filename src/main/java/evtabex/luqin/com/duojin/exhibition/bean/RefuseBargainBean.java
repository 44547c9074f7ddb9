/*
 * Groups a type code, a bargain id and a member id in private strings fixed by the constructor,
 * with no accessors.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

public class RefuseBargainBean {
    private String type;//1 拒绝购买
    private String exhibition_bargain_uuid;
    private String member_uuid;

    public RefuseBargainBean(String type, String exhibition_bargain_uuid, String member_uuid) {
        this.type = type;
        this.exhibition_bargain_uuid = exhibition_bargain_uuid;
        this.member_uuid = member_uuid;
    }
}
