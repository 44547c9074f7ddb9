/*
 * Holds the decoded reply for the seller's exhibition product list: a status and message envelope
 * around ResultBean, whose exhProList carries one entry per listed product. Each entry keeps its
 * own price and shelf state next to a full product_info record. That record holds the prices,
 * stock, media lists, and category, brand and quality references, each of which carries both an id
 * and a name. Every type is a mutable holder with a no-argument constructor and plain setters, and
 * nothing is validated or converted on the way in.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of findExhibitionProduct: one page of the seller's exhibition products.
 */
public class FindExhibitionProductBean {

    private String status;
    private String message;
    /**
     * Null until set; calling getExhProList through it without a check throws a
     * NullPointerException.
     */
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean {

        /**
         * Both accessors hand over the same List reference, so edits made by an adapter reach the
         * bean.
         */
        private List<ExhProListBean> exhProList;

        public List<ExhProListBean> getExhProList() { return exhProList; }
        public void setExhProList(List<ExhProListBean> exhProList) { this.exhProList = exhProList; }

        /**
         * product_status "0" means on the shelf.
         */
        public static class ExhProListBean {

            /**
             * exhibition_uuid and product_info.uuid are separate fields, and the entry has no uuid
             * of its own.
             */
            private String exhibition_uuid;
            /**
             * This entry-level price is a separate field from product_info.price; the two are
             * stored independently and either can be null.
             */
            private String price;
            /**
             * Compared as a string, so a check against the on-shelf value must use equals rather
             * than a numeric test.
             */
            private String product_status;
            private ProductInfoBean product_info;

            public String getExhibition_uuid() { return exhibition_uuid; }
            public void setExhibition_uuid(String exhibition_uuid) { this.exhibition_uuid = exhibition_uuid; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getProduct_status() { return product_status; }
            public void setProduct_status(String product_status) { this.product_status = product_status; }
            public ProductInfoBean getProduct_info() { return product_info; }
            public void setProduct_info(ProductInfoBean product_info) { this.product_info = product_info; }

            /**
             * ArrayLists because the lists are handed on as string-array-list extras.
             */
            public static class ProductInfoBean {

                /**
                 * The product's own id, stored apart from the entry's exhibition_uuid.
                 */
                private String uuid;
                private String product_name;
                private String main_img;
                private String price;
                /**
                 * Three prices are kept as text: price, in_price and peer_price. Each must be
                 * parsed before arithmetic, and none is checked against the others.
                 */
                private String in_price;
                private String peer_price;
                /**
                 * May be null; callers send "" instead.
                 */
                private String product_type;
                /**
                 * May be null; callers send "" instead.
                 */
                private String video_url;
                private String fit_people;
                private String remark;
                /**
                 * Non-null when the product was taken from a peer.
                 */
                private String source_product_uuid;
                /**
                 * Stock counts are ints, so an unset value reads as 0 rather than null and cannot
                 * be told apart from an explicit zero.
                 */
                private int storage;
                private int locked_storage;
                /**
                 * The getter and setter share this ArrayList reference, and it stays null, not
                 * empty, when it is never set.
                 */
                private ArrayList<String> img_list;
                /**
                 * part_list follows the same rules as img_list: it is a shared reference and is
                 * null when unset.
                 */
                private ArrayList<String> part_list;
                /**
                 * The category, brand and quality references each carry a uuid beside the display
                 * name, and each is null when it is never set.
                 */
                private CategoryInfoBean category_info;
                private BrandInfoBean brand_info;
                private QualityInfoBean quality_info;

                public String getUuid() { return uuid; }
                public void setUuid(String uuid) { this.uuid = uuid; }
                public String getProduct_name() { return product_name; }
                public void setProduct_name(String product_name) { this.product_name = product_name; }
                public String getMain_img() { return main_img; }
                public void setMain_img(String main_img) { this.main_img = main_img; }
                public String getPrice() { return price; }
                public void setPrice(String price) { this.price = price; }
                public String getIn_price() { return in_price; }
                public void setIn_price(String in_price) { this.in_price = in_price; }
                public String getPeer_price() { return peer_price; }
                public void setPeer_price(String peer_price) { this.peer_price = peer_price; }
                public String getProduct_type() { return product_type; }
                public void setProduct_type(String product_type) { this.product_type = product_type; }
                public String getVideo_url() { return video_url; }
                public void setVideo_url(String video_url) { this.video_url = video_url; }
                public String getFit_people() { return fit_people; }
                public void setFit_people(String fit_people) { this.fit_people = fit_people; }
                public String getRemark() { return remark; }
                public void setRemark(String remark) { this.remark = remark; }
                public String getSource_product_uuid() { return source_product_uuid; }
                public void setSource_product_uuid(String source_product_uuid) { this.source_product_uuid = source_product_uuid; }
                public int getStorage() { return storage; }
                public void setStorage(int storage) { this.storage = storage; }
                public int getLocked_storage() { return locked_storage; }
                public void setLocked_storage(int locked_storage) { this.locked_storage = locked_storage; }
                public ArrayList<String> getImg_list() { return img_list; }
                public void setImg_list(ArrayList<String> img_list) { this.img_list = img_list; }
                public ArrayList<String> getPart_list() { return part_list; }
                public void setPart_list(ArrayList<String> part_list) { this.part_list = part_list; }
                public CategoryInfoBean getCategory_info() { return category_info; }
                public void setCategory_info(CategoryInfoBean category_info) { this.category_info = category_info; }
                public BrandInfoBean getBrand_info() { return brand_info; }
                public void setBrand_info(BrandInfoBean brand_info) { this.brand_info = brand_info; }
                public QualityInfoBean getQuality_info() { return quality_info; }
                public void setQuality_info(QualityInfoBean quality_info) { this.quality_info = quality_info; }

                public static class CategoryInfoBean {

                    private String uuid;
                    private String name;

                    public String getUuid() { return uuid; }
                    public void setUuid(String uuid) { this.uuid = uuid; }
                    public String getName() { return name; }
                    public void setName(String name) { this.name = name; }
                }

                /**
                 * This is a different class from the one-field BrandInfoBean nested in
                 * FindByMemberBean: this one also has a uuid, and the two are not interchangeable.
                 */
                public static class BrandInfoBean {

                    private String uuid;
                    private String brand_name;

                    public String getUuid() { return uuid; }
                    public void setUuid(String uuid) { this.uuid = uuid; }
                    public String getBrand_name() { return brand_name; }
                    public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
                }

                /**
                 * Same shape as CategoryInfoBean but a distinct type, so values cannot be passed
                 * between them.
                 */
                public static class QualityInfoBean {

                    private String uuid;
                    private String name;

                    public String getUuid() { return uuid; }
                    public void setUuid(String uuid) { this.uuid = uuid; }
                    public String getName() { return name; }
                    public void setName(String name) { this.name = name; }
                }
            }
        }
    }
}
