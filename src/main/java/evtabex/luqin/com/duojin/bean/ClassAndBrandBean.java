/*
 * Holds a response made of message, detail and status strings plus a result listing categories,
 * qualities and brands. Every accessor just reads or writes its field with no checks or copying.
 * Brands come grouped in a map from a string key to a list of brand entries. Categories carry a
 * typed one-level child list, while qualities and children keep their own children as an untyped
 * Object. All nested classes are static, so each can be created without an enclosing instance.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;
import java.util.Map;

public class ClassAndBrandBean {

    private String message;
    private String message_detail;
    /**
     * Stays null until setResult runs; getResult hands back whatever was last stored.
     */
    private ResultBean result;
    /**
     * Status is held as text, so any comparison against it is a string comparison.
     */
    private String status;

    public String getMessage() {
        return message;
    }

    public String getMessage_detail() {
        return message_detail;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_detail(String message_detail) {
        this.message_detail = message_detail;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class ResultBean {

        /**
         * Each map key leads to the brands filed under it; the getter returns this same map, so
         * changes made through it show up here.
         */
        private Map<String, List<BrandDto>> brands;
        /**
         * Top-level categories, each able to hold a typed list of children.
         */
        private List<CategoriesBean> categories;
        /**
         * Qualities form a flat list; their children field is not typed.
         */
        private List<QualitiesBean> qualities;

        public Map<String, List<BrandDto>> getBrands() {
            return brands;
        }

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public List<QualitiesBean> getQualities() {
            return qualities;
        }

        public void setBrands(Map<String, List<BrandDto>> brands) {
            this.brands = brands;
        }

        public void setCategories(List<CategoriesBean> categories) {
            this.categories = categories;
        }

        public void setQualities(List<QualitiesBean> qualities) {
            this.qualities = qualities;
        }

        /**
         * One quality entry; mainImg and children are typed Object, so any value is accepted and
         * comes back uncast.
         */
        public static class QualitiesBean {

            private String uuid;
            private String name;
            private Object mainImg;
            private String remark;
            private String type;
            /**
             * Untyped, unlike CategoriesBean.children, so no nesting structure is imposed here.
             */
            private Object children;

            public String getUuid() {
                return uuid;
            }

            public String getName() {
                return name;
            }

            public Object getMainImg() {
                return mainImg;
            }

            public String getRemark() {
                return remark;
            }

            public String getType() {
                return type;
            }

            public Object getChildren() {
                return children;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMainImg(Object mainImg) {
                this.mainImg = mainImg;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setChildren(Object children) {
                this.children = children;
            }
        }

        /**
         * A category whose mainImg is a String and whose children are typed ChildrenBean entries.
         */
        public static class CategoriesBean {

            private String uuid;
            private String name;
            private String mainImg;
            private String remark;
            private String type;
            /**
             * One level of typed children; each child's own children field is Object, so the typed
             * tree stops at this depth.
             */
            private List<ChildrenBean> children;

            public String getUuid() {
                return uuid;
            }

            public String getName() {
                return name;
            }

            public String getMainImg() {
                return mainImg;
            }

            public String getRemark() {
                return remark;
            }

            public String getType() {
                return type;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMainImg(String mainImg) {
                this.mainImg = mainImg;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Same six fields as QualitiesBean, but a separate type nested under CategoriesBean.
             */
            public static class ChildrenBean {

                private String uuid;
                private String name;
                /**
                 * Object-typed, so an image value of any shape passes through unchanged.
                 */
                private Object mainImg;
                private String remark;
                private String type;
                /**
                 * Untyped, ending the typed category tree at this level.
                 */
                private Object children;

                public String getUuid() {
                    return uuid;
                }

                public String getName() {
                    return name;
                }

                public Object getMainImg() {
                    return mainImg;
                }

                public String getRemark() {
                    return remark;
                }

                public String getType() {
                    return type;
                }

                public Object getChildren() {
                    return children;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setMainImg(Object mainImg) {
                    this.mainImg = mainImg;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setChildren(Object children) {
                    this.children = children;
                }
            }
        }

        /**
         * One brand inside a brands map list, holding its local image, name and uuid as plain
         * strings.
         */
        public static class BrandDto {


            private String brand_local_img;
            private String brand_name;
            private String uuid;

            public String getBrand_local_img() {
                return brand_local_img;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getUuid() {
                return uuid;
            }

            public void setBrand_local_img(String brand_local_img) {
                this.brand_local_img = brand_local_img;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }


    }
}
