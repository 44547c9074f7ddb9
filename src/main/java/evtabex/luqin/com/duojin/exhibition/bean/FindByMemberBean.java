/*
 * Holds the decoded reply of the bargain list request: a status and message envelope around one
 * page of bargains and the member's remaining cancel count. Data runs outward from the top bean
 * through ResultBean to each ProBargainListBean and then down to the product's brand and quality
 * names. Every type is a mutable holder with a no-argument constructor and plain setters, and
 * nothing stored here is checked or converted.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

import java.util.List;

/**
 * Reply of exhibitionBargain/findByMember: one page of bargains plus how many cancels the member
 * has left today.
 */
public class FindByMemberBean {

    /**
     * Raw status text of the reply; its values are not checked here, so callers compare it
     * themselves.
     */
    private String status;
    private String message;
    /**
     * Stays null until set, so callers must check it before reading the bargains or the cancel
     * count.
     */
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    /**
     * Pairs the cancel allowance with the bargain page; either field is null when it is never set.
     */
    public static class ResultBean {

        private BargainNumInfoBean bargainNumInfo;
        /**
         * The getter and setter pass this list by reference, so an adapter that adds or removes
         * rows changes the bean's own list.
         */
        private List<ProBargainListBean> proBargainList;

        public BargainNumInfoBean getBargainNumInfo() { return bargainNumInfo; }
        public void setBargainNumInfo(BargainNumInfoBean bargainNumInfo) { this.bargainNumInfo = bargainNumInfo; }
        public List<ProBargainListBean> getProBargainList() { return proBargainList; }
        public void setProBargainList(List<ProBargainListBean> proBargainList) { this.proBargainList = proBargainList; }

        public static class BargainNumInfoBean {

            /**
             * An int, so an unset value reads as 0, the same as having no cancels left.
             */
            private int canCancelNum;

            public int getCanCancelNum() { return canCancelNum; }
            public void setCanCancelNum(int canCancelNum) { this.canCancelNum = canCancelNum; }
        }

        /**
         * uuid is the bargain's id. auto_close_date is "yyyy-MM-dd HH:mm:ss". accept_price is null until
         * the seller answers with a price.
         */
        public static class ProBargainListBean {

            private String uuid;
            private String exhibition_product_uuid;
            /**
             * status and bargain_status are two separate strings; nothing in this class relates or
             * validates them.
             */
            private String status;
            private String bargain_status;
            /**
             * Kept as text; any countdown or date handling must first parse it in the stated
             * pattern.
             */
            private String auto_close_date;
            /**
             * Prices are strings, so arithmetic or comparison needs parsing first, and an empty or
             * null value must be handled before that.
             */
            private String bargain_price;
            private String accept_price;
            /**
             * The name, picture and stock sit two levels down, in exhibition_product_info and then
             * product_info, and either level can be null.
             */
            private ExhibitionProductInfoBean exhibition_product_info;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getExhibition_product_uuid() { return exhibition_product_uuid; }
            public void setExhibition_product_uuid(String exhibition_product_uuid) { this.exhibition_product_uuid = exhibition_product_uuid; }
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            public String getBargain_status() { return bargain_status; }
            public void setBargain_status(String bargain_status) { this.bargain_status = bargain_status; }
            public String getAuto_close_date() { return auto_close_date; }
            public void setAuto_close_date(String auto_close_date) { this.auto_close_date = auto_close_date; }
            public String getBargain_price() { return bargain_price; }
            public void setBargain_price(String bargain_price) { this.bargain_price = bargain_price; }
            public String getAccept_price() { return accept_price; }
            public void setAccept_price(String accept_price) { this.accept_price = accept_price; }
            public ExhibitionProductInfoBean getExhibition_product_info() { return exhibition_product_info; }
            public void setExhibition_product_info(ExhibitionProductInfoBean exhibition_product_info) { this.exhibition_product_info = exhibition_product_info; }

            public static class ExhibitionProductInfoBean {

                private ProductInfoBean product_info;

                public ProductInfoBean getProduct_info() { return product_info; }
                public void setProduct_info(ProductInfoBean product_info) { this.product_info = product_info; }

                public static class ProductInfoBean {

                    private String product_name;
                    private String main_img;
                    private String price;
                    /**
                     * storage and locked_storage are both ints that default to 0; no relation
                     * between them is enforced here.
                     */
                    private int storage;
                    private int locked_storage;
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
                     * Each nested type belongs to its enclosing bean, so this BrandInfoBean is a
                     * different class from the same-named types in other reply beans and is not
                     * interchangeable with them.
                     */
                    public static class BrandInfoBean {

                        private String brand_name;

                        public String getBrand_name() { return brand_name; }
                        public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
                    }

                    /**
                     * Holds only the quality name and no id.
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
}
