/*
 * Describes a product: name, publisher, three price strings, storage, category, quality, brand,
 * type, images, video, parts, remark, fit people, circle flag and status. The two constructors
 * differ only in whether uuid is set. The exhibition fields are never touched by a constructor and
 * change only through their setters.
 */
package evtabex.luqin.com.duojin.postbean;

import java.util.ArrayList;

public class ProductAdd {
    public String exhibition_status;
    public String exhibition_uuid;
    public String uuid;
    public String product_name;
    public String publish_member_uuid;
    public String in_price_s;
    public String peer_price_s;
    public String price_s;
    public String storage;
    public String category_uuid;
    public String quality_uuid;
    public String brand_uuid;
    public String product_type;
    /**
     * Both image and part lists are stored as the references passed in, so changes the caller
     * makes to them afterwards show up here.
     */
    public ArrayList<String> img_list;
    public String video_url;
    public ArrayList<String> part_list;
    public String remark;
    public String fit_people;
    public String is_circle;
    public String status;

    /**
     * Leaves uuid null, so the product has no id yet. Note that status comes before is_circle in
     * the parameters, while the fields declare is_circle first; swapping these two arguments would
     * compile and silently mix the values.
     */
    public ProductAdd(String product_name, String publish_member_uuid, String in_price_s, String peer_price_s, String price_s, String storage, String category_uuid, String quality_uuid, String brand_uuid, String product_type, ArrayList<String> img_list, String video_url, ArrayList<String> part_list, String remark, String fit_people, String status, String is_circle) {
        this.product_name = product_name;
        this.publish_member_uuid = publish_member_uuid;
        this.in_price_s = in_price_s;
        this.peer_price_s = peer_price_s;
        this.price_s = price_s;
        this.storage = storage;
        this.category_uuid = category_uuid;
        this.quality_uuid = quality_uuid;
        this.brand_uuid = brand_uuid;
        this.product_type = product_type;
        this.img_list = img_list;
        this.video_url = video_url;
        this.part_list = part_list;
        this.remark = remark;
        this.fit_people = fit_people;
        this.status = status;
        this.is_circle = is_circle;
    }

    /**
     * Same as the other constructor with uuid as the first argument, for a product that already
     * has an id.
     */
    public ProductAdd(String uuid, String product_name, String publish_member_uuid, String in_price_s, String peer_price_s, String price_s, String storage, String category_uuid, String quality_uuid, String brand_uuid, String product_type, ArrayList<String> img_list, String video_url, ArrayList<String> part_list, String remark, String fit_people, String status, String is_circle) {
        this.uuid = uuid;
        this.product_name = product_name;
        this.publish_member_uuid = publish_member_uuid;
        this.in_price_s = in_price_s;
        this.peer_price_s = peer_price_s;
        this.price_s = price_s;
        this.storage = storage;
        this.category_uuid = category_uuid;
        this.quality_uuid = quality_uuid;
        this.brand_uuid = brand_uuid;
        this.product_type = product_type;
        this.img_list = img_list;
        this.video_url = video_url;
        this.part_list = part_list;
        this.remark = remark;
        this.fit_people = fit_people;
        this.is_circle = is_circle;
        this.status = status;
    }

    /**
     * Exhibition id and status stay null unless these setters are called after construction.
     */
    public void setExhibition_uuid(String exhibition_uuid) {
        this.exhibition_uuid = exhibition_uuid;
    }

    public void setExhibition_status(String exhibition_status) {
        this.exhibition_status = exhibition_status;
    }
}
