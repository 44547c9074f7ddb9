/*
 * Holds one page of a seller's product list: status and message at the top, and a result with the
 * product rows plus paging counters. Each product row carries prices, stock, media lists and three
 * small nested records for brand, quality and category. The product row and its nested records
 * implement Serializable, while result and the paging record do not, so single products but not a
 * whole page can be serialized. With currentPage 2 and totalPage 5, three pages remain.
 */
package evtabex.luqin.com.duojin.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to the seller's product (stock) list, paged.
 */
public class FindBySellerBean {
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
         * The getter returns this very ArrayList, not a copy, so adding or removing rows through
         * it changes the bean's own list.
         */
        private ArrayList<ProListBean> proList;
        private PageInfoBean pageInfo;

        public ArrayList<ProListBean> getProList() { return proList; }
        public void setProList(ArrayList<ProListBean> proList) { this.proList = proList; }
        public PageInfoBean getPageInfo() { return pageInfo; }
        public void setPageInfo(PageInfoBean pageInfo) { this.pageInfo = pageInfo; }

        /**
         * Serializable because a chosen product is passed between screens in a Bundle.
         */
        public static class ProListBean implements Serializable {
            /**
             * No serialVersionUID is declared, so the JVM computes one from the class shape;
             * adding or removing a field makes rows serialized before the change unreadable after
             * it.
             */
            private String uuid;
            private String productName;
            private String mainImg;
            /**
             * price, inPrice and peerPrice are three separate decimal strings; none is derived
             * from another here, and any comparison, such as price 300 against inPrice 250, needs
             * parsing first.
             */
            private String price;
            private String inPrice;
            private String peerPrice;
            /**
             * The only numeric field in the row: an int that reads 0 when never set, so a missing
             * value cannot be told apart from a real zero.
             */
            private int storage;
            /**
             * sellCount and sellerCount differ by one letter but are separate fields with separate
             * getters; both are Strings, so numbers must be parsed.
             */
            private String sellCount;
            private String sellerCount;
            private String remark;
            private String fitPeople;
            /**
             * product_type, video_url and is_circle keep underscore names, so their accessors read
             * getProduct_type, getVideo_url and getIs_circle; renaming a field also means renaming
             * the accessors callers use.
             */
            private String product_type;
            private String video_url;
            /**
             * imgList and partList are ArrayList fields, and ArrayList is Serializable, so
             * serializing a product row also writes both lists of Strings.
             */
            private ArrayList<String> imgList;
            private ArrayList<String> partList;
            /**
             * Text, not a boolean, so a check must compare the string value; null means the reply
             * did not set it.
             */
            private String sourceProductUuid;
            private String isFailure;
            private String is_circle;
            /**
             * The three nested records also implement Serializable; without that, serializing the
             * row would throw NotSerializableException as soon as one of them is non-null.
             */
            private BrandInfoBean brandInfo;
            private QualityInfoBean qualityInfo;
            private CategoryInfoBean categoryInfo;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getProductName() { return productName; }
            public void setProductName(String productName) { this.productName = productName; }
            public String getMainImg() { return mainImg; }
            public void setMainImg(String mainImg) { this.mainImg = mainImg; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getInPrice() { return inPrice; }
            public void setInPrice(String inPrice) { this.inPrice = inPrice; }
            public String getPeerPrice() { return peerPrice; }
            public void setPeerPrice(String peerPrice) { this.peerPrice = peerPrice; }
            public int getStorage() { return storage; }
            public void setStorage(int storage) { this.storage = storage; }
            public String getSellCount() { return sellCount; }
            public void setSellCount(String sellCount) { this.sellCount = sellCount; }
            public String getSellerCount() { return sellerCount; }
            public void setSellerCount(String sellerCount) { this.sellerCount = sellerCount; }
            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }
            public String getFitPeople() { return fitPeople; }
            public void setFitPeople(String fitPeople) { this.fitPeople = fitPeople; }
            public String getProduct_type() { return product_type; }
            public void setProduct_type(String product_type) { this.product_type = product_type; }
            public String getVideo_url() { return video_url; }
            public void setVideo_url(String video_url) { this.video_url = video_url; }
            public ArrayList<String> getImgList() { return imgList; }
            public void setImgList(ArrayList<String> imgList) { this.imgList = imgList; }
            public ArrayList<String> getPartList() { return partList; }
            public void setPartList(ArrayList<String> partList) { this.partList = partList; }
            public String getSourceProductUuid() { return sourceProductUuid; }
            public void setSourceProductUuid(String sourceProductUuid) { this.sourceProductUuid = sourceProductUuid; }
            public String getIsFailure() { return isFailure; }
            public void setIsFailure(String isFailure) { this.isFailure = isFailure; }
            public String getIs_circle() { return is_circle; }
            public void setIs_circle(String is_circle) { this.is_circle = is_circle; }
            public BrandInfoBean getBrandInfo() { return brandInfo; }
            public void setBrandInfo(BrandInfoBean brandInfo) { this.brandInfo = brandInfo; }
            public QualityInfoBean getQualityInfo() { return qualityInfo; }
            public void setQualityInfo(QualityInfoBean qualityInfo) { this.qualityInfo = qualityInfo; }
            public CategoryInfoBean getCategoryInfo() { return categoryInfo; }
            public void setCategoryInfo(CategoryInfoBean categoryInfo) { this.categoryInfo = categoryInfo; }

            /**
             * Holds an id and a name like the quality and category records, but its name getter is
             * getBrandName rather than getName.
             */
            public static class BrandInfoBean implements Serializable {
                private String uuid;
                private String brandName;

                public String getUuid() { return uuid; }
                public void setUuid(String uuid) { this.uuid = uuid; }
                public String getBrandName() { return brandName; }
                public void setBrandName(String brandName) { this.brandName = brandName; }
            }

            public static class QualityInfoBean implements Serializable {
                private String uuid;
                private String name;

                public String getUuid() { return uuid; }
                public void setUuid(String uuid) { this.uuid = uuid; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }

            public static class CategoryInfoBean implements Serializable {
                private String uuid;
                private String name;

                public String getUuid() { return uuid; }
                public void setUuid(String uuid) { this.uuid = uuid; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }
        }

        /**
         * Ints default to 0, so an unset page record reads as page 0 of 0; with currentPage 2 and
         * totalPage 5, pages 3 to 5 are still to load.
         */
        public static class PageInfoBean {
            private int currentPage;
            private int totalPage;

            public int getCurrentPage() { return currentPage; }
            public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
            public int getTotalPage() { return totalPage; }
            public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
        }
    }
}
