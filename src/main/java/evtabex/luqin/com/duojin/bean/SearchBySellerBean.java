/*
 * Holds the quality list reply: status and message around a ResultBean whose qualities list pairs
 * each quality's uuid with its display name.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to the quality (condition grade) list used when picking a product quality.
 */
public class SearchBySellerBean {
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
         * Stored and returned by the same reference and null until set. Entries keep the order the
         * setter received, and nothing removes duplicate names or uuids.
         */
        private List<QualitiesBean> qualities;

        public List<QualitiesBean> getQualities() { return qualities; }
        public void setQualities(List<QualitiesBean> qualities) { this.qualities = qualities; }

        public static class QualitiesBean {
            private String uuid;
            private String name;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
        }
    }
}
