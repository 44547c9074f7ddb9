/*
 * Holds the banner list reply. result wraps a list of banners, each with a title, an image, a way
 * to open it and a target address. Entries are kept in the order they were set and never checked.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to the banner list.
 */
public class ViewPagerBean {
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
         * The spelling viwepagerList is used by the field and both accessors alike, so a rename
         * has to cover all three.
         */
        private List<ViwepagerListBean> viwepagerList;

        public List<ViwepagerListBean> getViwepagerList() { return viwepagerList; }
        public void setViwepagerList(List<ViwepagerListBean> viwepagerList) { this.viwepagerList = viwepagerList; }

        /**
         * viewWay "1" opens viewUrl as a web page, anything else the in-app banner page.
         */
        public static class ViwepagerListBean {
            private String uuid;
            private String title;
            private String mainImg;
            /**
             * viewUrl matters only when viewWay is exactly "1". A value such as "01" is not "1",
             * so it goes to the in-app banner page.
             */
            private String viewWay;
            private String viewUrl;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getMainImg() { return mainImg; }
            public void setMainImg(String mainImg) { this.mainImg = mainImg; }
            public String getViewWay() { return viewWay; }
            public void setViewWay(String viewWay) { this.viewWay = viewWay; }
            public String getViewUrl() { return viewUrl; }
            public void setViewUrl(String viewUrl) { this.viewUrl = viewUrl; }
        }
    }
}
