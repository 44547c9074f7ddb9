/*
 * Holds the parameters for a paged query keyed by a seller uuid, with an optional instalment flag
 * and an optional type filter. The four constructors set more and more of the fields, and any
 * field a constructor does not take stays null.
 */
package evtabex.luqin.com.duojin.postbean;

/**
 * 获取账户交易记录
 */

public class TransBalance {

    public String member_seller_uuid;
    public String rows;
    public String page;
    public String is_instalment;
    public String type;


    /**
     * Only the seller uuid is set; rows, page, is_instalment and type stay null.
     */
    public TransBalance(String member_seller_uuid) {
        this.member_seller_uuid = member_seller_uuid;
    }

    public TransBalance(String member_seller_uuid, String rows, String page) {
        this.member_seller_uuid = member_seller_uuid;
        this.rows = rows;
        this.page = page;
    }

    /**
     * With four strings the flag comes before rows and page, while in the three-argument form rows
     * comes second, so swapping the constructors shifts every value by one.
     */
    public TransBalance(String member_seller_uuid, String is_instalment, String rows, String page) {
        this.member_seller_uuid = member_seller_uuid;
        this.is_instalment = is_instalment;
        this.rows = rows;
        this.page = page;
    }

    public TransBalance(String member_seller_uuid, String is_instalment, String type, String rows, String page) {
        this.member_seller_uuid = member_seller_uuid;
        this.is_instalment = is_instalment;
        this.type = type;
        this.rows = rows;
        this.page = page;
    }
}
