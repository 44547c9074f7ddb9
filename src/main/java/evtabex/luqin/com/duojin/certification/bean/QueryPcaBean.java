/*
 * Holds the region tree reply, three levels deep. result is a list of provinces, each with a sub
 * list of cities, and each city with a sub list of districts. Every level is just a name and its
 * children, read top-down by walking sub.
 */
package evtabex.luqin.com.duojin.certification.bean;

import java.util.List;

/**
 * Reply to the province / city / district tree; result is a list of provinces.
 */
public class QueryPcaBean {
    private String status;
    private String message;
    private List<ResultBean> result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<ResultBean> getResult() { return result; }
    public void setResult(List<ResultBean> result) { this.result = result; }

    /**
     * A province and its cities.
     */
    public static class ResultBean {
        private String name;
        /**
         * sub is the child-list name at both levels, using SubBeanX for cities and SubBean for
         * districts. A null sub means no children were set.
         */
        private List<SubBeanX> sub;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<SubBeanX> getSub() { return sub; }
        public void setSub(List<SubBeanX> sub) { this.sub = sub; }

        /**
         * A city and its districts.
         */
        public static class SubBeanX {
            private String name;
            private List<SubBean> sub;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public List<SubBean> getSub() { return sub; }
            public void setSub(List<SubBean> sub) { this.sub = sub; }

            public static class SubBean {
                /**
                 * Districts are leaves: each has only a name and no sub list.
                 */
                private String name;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }
        }
    }
}
