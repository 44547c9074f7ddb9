/*
 * Holds the parsed category reply: status, message and a result whose only content is a list of
 * entries, each a uuid and a display name, with no logic; getters return the stored references.
 */
package evtabex.luqin.com.duojin.dynamic.bean;

import java.util.List;

/**
 * Reply of dynamic/categoryList: the server categories added as tabs after the fixed ones.
 */
public class DynamicCategoryListBean {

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
         * Null until set. Entries keep whatever order they were set in, since nothing here sorts
         * them or drops duplicates.
         */
        private List<CategoryListBean> category_list;

        public List<CategoryListBean> getCategory_list() { return category_list; }
        public void setCategory_list(List<CategoryListBean> category_list) { this.category_list = category_list; }

        public static class CategoryListBean {

            private String uuid;
            private String name;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
        }
    }
}
