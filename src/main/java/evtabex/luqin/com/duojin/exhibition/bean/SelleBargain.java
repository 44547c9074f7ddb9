/*
 * Holds a bargain id, an accepted price and a member id; the price is kept as a string, so no
 * numeric checking happens here.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

public class SelleBargain {
    private String exhibition_bargain_uuid;
    private String accept_price_s;
    private String member_uuid;

    public SelleBargain(String exhibition_bargain_uuid, String accept_price_s, String member_uuid) {
        this.exhibition_bargain_uuid = exhibition_bargain_uuid;
        this.accept_price_s = accept_price_s;
        this.member_uuid = member_uuid;
    }
}
