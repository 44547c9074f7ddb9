/*
 * Holds one page of collected goods: a result wrapping exhProList, where each entry is an
 * exhibition listing with its own price and status, nesting the product details, brand and
 * quality. There are two prices at two levels, the listing's and the product's, and nothing here
 * says which one wins. No logic; lists and nested beans are returned by reference.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

import java.util.List;

/**
 * Reply of the collected-goods list: one page of exhibition products the member collected.
 */
public class CollectListBean {

    private String status;
    private String message;
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean {

        /**
         * Holds one page only; nothing here merges pages.
         */
        private List<ExhProListBean> exhProList;

        public List<ExhProListBean> getExhProList() { return exhProList; }
        public void setExhProList(List<ExhProListBean> exhProList) { this.exhProList = exhProList; }

        /**
         * uuid is the exhibition product's id. product_status "1" means off the shelf.
         */
        public static class ExhProListBean {

            private String uuid;
            /**
             * The listing's price, separate from product_info's price; both are text and can
             * differ.
             */
            private String price;
            /**
             * Null when unset, which is neither "1" nor any other value, so status checks must
             * decide how a missing status counts.
             */
            private String product_status;
            private ProductInfoBean product_info;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getProduct_status() { return product_status; }
            public void setProduct_status(String product_status) { this.product_status = product_status; }
            public ProductInfoBean getProduct_info() { return product_info; }
            public void setProduct_info(ProductInfoBean product_info) { this.product_info = product_info; }

            public static class ProductInfoBean {

                private String product_name;
                private String main_img;
                private String price;
                /**
                 * Both are plain ints that read 0 when unset. No relation between them is
                 * enforced, so a difference such as storage minus locked_storage can come out
                 * negative, e.g. 2 and 3 give -1.
                 */
                private int storage;
                private int locked_storage;
                /**
                 * Null until set, as is quality_info, so chained reads of brand or quality names
                 * need a check.
                 */
                private BrandInfoBean brand_info;
                private QualityInfoBean quality_info;

                public String getProduct_name() { return product_name; }
                public void setProduct_name(String product_name) { this.product_name = product_name; }
                public String getMain_img() { return main_img; }
                public void setMain_img(String main_img) { this.main_img = main_img; }
                public String getPrice() { return price; }
                public void setPrice(String price) { this.price = price; }
                public int getStorage() { return storage; }
                public void setStorage(int storage) { this.storage = storage; }
                public int getLocked_storage() { return locked_storage; }
                public void setLocked_storage(int locked_storage) { this.locked_storage = locked_storage; }
                public BrandInfoBean getBrand_info() { return brand_info; }
                public void setBrand_info(BrandInfoBean brand_info) { this.brand_info = brand_info; }
                public QualityInfoBean getQuality_info() { return quality_info; }
                public void setQuality_info(QualityInfoBean quality_info) { this.quality_info = quality_info; }

                /**
                 * Only the brand name, with no uuid, unlike the brand bean in
                 * FindByExhibitionMemberBean.
                 */
                public static class BrandInfoBean {

                    private String brand_name;

                    public String getBrand_name() { return brand_name; }
                    public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
                }

                /**
                 * Only a display name, with no uuid.
                 */
                public static class QualityInfoBean {

                    private String name;

                    public String getName() { return name; }
                    public void setName(String name) { this.name = name; }
                }
            }
        }
    }
}
