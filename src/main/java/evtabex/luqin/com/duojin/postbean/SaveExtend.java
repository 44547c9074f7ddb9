/*
 * Holds a seller's real name, bank card details, a mobile verification code and an ID card number
 * as public string fields, set once by the constructor in the same order as they are declared.
 */
package evtabex.luqin.com.duojin.postbean;

public class SaveExtend {
    public String member_seller_uuid;
    public String real_name;
    public String bank_mobile;
    public String bank_name;
    public String bank_branch;
    public String bank_card;
    public String mobile_code;
    public String card_id;

    public SaveExtend( String member_seller_uuid, String real_name, String bank_mobile,
                      String bank_name, String bank_branch, String bank_card, String mobile_code, String card_id) {
        this.member_seller_uuid = member_seller_uuid;
        this.real_name = real_name;
        this.bank_mobile = bank_mobile;
        this.bank_name = bank_name;
        this.bank_branch = bank_branch;
        this.bank_card = bank_card;
        this.mobile_code = mobile_code;
        this.card_id=card_id;
    }
}
