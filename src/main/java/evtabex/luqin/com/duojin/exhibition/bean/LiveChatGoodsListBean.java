/*
 * Holds the decoded reply listing the goods in a live room. The status and message envelope wraps
 * pageInfo, which has the overall count, and exhProList, which has one entry per product. Each
 * entry keeps its uuid next to a product_info record with the name, picture, price, stock, sales
 * count, and brand and quality names.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

import java.util.ArrayList;

/**
 * Reply of liveChatGoodsList: the goods shown in the live room and their total count.
 */
public class LiveChatGoodsListBean {

    private String status;
    private String message;
    /**
     * Null until set, so reading pageInfo or the goods list needs a check first.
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
         * Null when unset, so reading the total through it needs its own null check.
         */
        private PageInfoBean pageInfo;
        /**
         * ArrayList because the dialog keeps it as its ArrayList field.
         */
        private ArrayList<ExhProListBean> exhProList;

        public PageInfoBean getPageInfo() { return pageInfo; }
        public void setPageInfo(PageInfoBean pageInfo) { this.pageInfo = pageInfo; }
        /**
         * The getter and setter hand over the same ArrayList, so rows added or removed by the
         * holder show up in the bean.
         */
        public ArrayList<ExhProListBean> getExhProList() { return exhProList; }
        public void setExhProList(ArrayList<ExhProListBean> exhProList) { this.exhProList = exhProList; }

        public static class PageInfoBean {

            /**
             * An int, so an unset total reads as 0. It is kept apart from exhProList and is not
             * checked against the list's size.
             */
            private int totalReco;

            public int getTotalReco() { return totalReco; }
            public void setTotalReco(int totalReco) { this.totalReco = totalReco; }
        }

        /**
         * uuid is the exhibition product's id.
         */
        public static class ExhProListBean {

            private String uuid;
            private ProductInfoBean product_info;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public ProductInfoBean getProduct_info() { return product_info; }
            public void setProduct_info(ProductInfoBean product_info) { this.product_info = product_info; }

            public static class ProductInfoBean {

                private String product_name;
                private String main_img;
                /**
                 * The price is text and needs parsing before arithmetic.
                 */
                private String price;
                /**
                 * storage and sell_count are ints that default to 0 when unset; no relation
                 * between them is enforced.
                 */
                private int storage;
                private int sell_count;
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
                public int getSell_count() { return sell_count; }
                public void setSell_count(int sell_count) { this.sell_count = sell_count; }
                public BrandInfoBean getBrand_info() { return brand_info; }
                public void setBrand_info(BrandInfoBean brand_info) { this.brand_info = brand_info; }
                public QualityInfoBean getQuality_info() { return quality_info; }
                public void setQuality_info(QualityInfoBean quality_info) { this.quality_info = quality_info; }

                /**
                 * Distinct from the same-named nested types in the other reply beans, even where
                 * the shape matches, so instances cannot be shared between beans.
                 */
                public static class BrandInfoBean {

                    private String brand_name;

                    public String getBrand_name() { return brand_name; }
                    public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
                }

                public static class QualityInfoBean {

                    private String name;

                    public String getName() { return name; }
                    public void setName(String name) { this.name = name; }
                }
            }
        }
    }
}
