/*
 * Maps a summary response onto fields through Gson @SerializedName, so snake_case JSON keys fill
 * camelCase fields. The result splits the total into instalment and normal parts, and splits
 * normal further into online and offline, each given as a count and an amount. Counts are ints and
 * amounts are strings, and nothing here checks that the parts add up to the totals.
 */
package evtabex.luqin.com.duojin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 汇总数据
 */
public class SelldataBean {

    @SerializedName("message")
    private String message;
    @SerializedName("result")
    private ResultBean result;
    /**
     * The annotation, not the field name, decides the JSON key, so renaming messageDetail keeps
     * the binding to message_detail.
     */
    @SerializedName("message_detail")
    private String messageDetail;
    /**
     * Status is kept as a string.
     */
    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getMessageDetail() {
        return messageDetail;
    }

    public void setMessageDetail(String messageDetail) {
        this.messageDetail = messageDetail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Summary figures nested under the response's result key.
     */
    public static class ResultBean {

        /**
         * Amounts stay strings, so they keep the server's text exactly and must be parsed before
         * any arithmetic.
         */
        @SerializedName("total_amount")
        private String totalAmount;
        /**
         * Counts are ints; when a key is absent from the JSON the field keeps its default of 0.
         */
        @SerializedName("total_count")
        private int totalCount;
        /**
         * Instalment share of the total, as an amount string and a count.
         */
        @SerializedName("instal_amount")
        private String instalAmount;
        @SerializedName("instal_count")
        private int instalCount;
        /**
         * Normal share of the total; the online and offline fields below break it down further.
         */
        @SerializedName("normal_amount")
        private String normalAmount;
        @SerializedName("normal_count")
        private int normalCount;
        /**
         * Online and offline counts and amounts are four separate keys, each filled only from its
         * own JSON value.
         */
        @SerializedName("normal_online_count")
        private int normalOnlineCount;
        @SerializedName("normal_offline_count")
        private int normalOfflineCount;
        @SerializedName("normal_online_amount")
        private String normalOnlineAmount;
        @SerializedName("normal_offline_amount")
        private String normalOfflineAmount;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getInstalAmount() {
            return instalAmount;
        }

        public void setInstalAmount(String instalAmount) {
            this.instalAmount = instalAmount;
        }

        public int getInstalCount() {
            return instalCount;
        }

        public void setInstalCount(int instalCount) {
            this.instalCount = instalCount;
        }

        public String getNormalAmount() {
            return normalAmount;
        }

        public void setNormalAmount(String normalAmount) {
            this.normalAmount = normalAmount;
        }

        public int getNormalCount() {
            return normalCount;
        }

        public void setNormalCount(int normalCount) {
            this.normalCount = normalCount;
        }

        public int getNormalOnlineCount() {
            return normalOnlineCount;
        }

        public void setNormalOnlineCount(int normalOnlineCount) {
            this.normalOnlineCount = normalOnlineCount;
        }

        public int getNormalOfflineCount() {
            return normalOfflineCount;
        }

        public void setNormalOfflineCount(int normalOfflineCount) {
            this.normalOfflineCount = normalOfflineCount;
        }

        public String getNormalOnlineAmount() {
            return normalOnlineAmount;
        }

        public void setNormalOnlineAmount(String normalOnlineAmount) {
            this.normalOnlineAmount = normalOnlineAmount;
        }

        public String getNormalOfflineAmount() {
            return normalOfflineAmount;
        }

        public void setNormalOfflineAmount(String normalOfflineAmount) {
            this.normalOfflineAmount = normalOfflineAmount;
        }
    }
}
