/*
 * Groups an order's buyer mobile, seller id, product list, delivery details, amount, creation date
 * and remark, all set in one constructor.
 */
package evtabex.luqin.com.duojin.postbean;

import java.util.List;

public class AddOrder {
    public String member_buyer_mobile;
    public String member_seller_uuid;
    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up here.
     */
    public List<SubmitOrderPro> product_list;
    public String delivery_type;
    public String delivery_co;
    public String delivery_num;
    /**
     * Amount and date are kept as strings exactly as passed; nothing here parses or checks them.
     */
    public String amount_str;
    public String create_date_str;
    public String remark;

    public AddOrder(String member_buyer_mobile, String member_seller_uuid, List<SubmitOrderPro> product_list, String delivery_type, String delivery_co, String delivery_num, String amount_str, String create_date_str, String remark) {
        this.member_buyer_mobile = member_buyer_mobile;
        this.member_seller_uuid = member_seller_uuid;
        this.product_list = product_list;
        this.delivery_type = delivery_type;
        this.delivery_co = delivery_co;
        this.delivery_num = delivery_num;
        this.amount_str = amount_str;
        this.create_date_str = create_date_str;
        this.remark = remark;
    }
}
