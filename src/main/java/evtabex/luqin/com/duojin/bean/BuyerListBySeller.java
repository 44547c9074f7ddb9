/*
 * Request fields for a seller's buyer list, filled by one of three constructors: seller only,
 * seller plus buyer, or seller with keyword, rows, page and sort; whatever a constructor does not
 * set stays null.
 */
package evtabex.luqin.com.duojin.bean;

/**
 * 我的VIP列表
 *
 */
public class BuyerListBySeller {
    public String member_seller_uuid;
    public String member_buyer_uuid;
    public String keyword;
    public String rows;
    public String page;
    public String s_order;

    public BuyerListBySeller(String member_seller_uuid) {
        this.member_seller_uuid = member_seller_uuid;
    }

    public BuyerListBySeller(String member_seller_uuid, String member_buyer_uuid) {
        this.member_seller_uuid = member_seller_uuid;
        this.member_buyer_uuid = member_buyer_uuid;
    }

    /**
     * The first argument is stored in member_seller_uuid, whatever its parameter name.
     */
    public BuyerListBySeller(String member_uuid, String keyword, String rows, String page, String s_order) {
        this.member_seller_uuid = member_uuid;
        this.keyword = keyword;
        this.rows = rows;
        this.page = page;
        this.s_order = s_order;
    }


}
