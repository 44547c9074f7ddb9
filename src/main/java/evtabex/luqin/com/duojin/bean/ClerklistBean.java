/*
 * Reply listing a shop's clerks. result wraps a single list, and each entry holds what the clerk
 * list screen shows or needs: an uuid that picks the clerk for edit or delete, a display name, a
 * mobile number, a head image URL and the login account name.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to the clerk list of a shop.
 */
public class ClerklistBean {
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
        private List<ClerkListBean> clerkList;

        public List<ClerkListBean> getClerkList() { return clerkList; }
        public void setClerkList(List<ClerkListBean> clerkList) { this.clerkList = clerkList; }

        public static class ClerkListBean {
            /**
             * Identifies the clerk in later requests such as editing or deleting it.
             */
            private String uuid;
            private String userName;
            private String mobile;
            /**
             * Head image URL; it may be empty when the clerk has no picture.
             */
            private String headImg;
            /**
             * The account name the clerk logs in with, which is separate from the display name
             * userName.
             */
            private String loginName;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getMobile() { return mobile; }
            public void setMobile(String mobile) { this.mobile = mobile; }
            public String getHeadImg() { return headImg; }
            public void setHeadImg(String headImg) { this.headImg = headImg; }
            public String getLoginName() { return loginName; }
            public void setLoginName(String loginName) { this.loginName = loginName; }
        }
    }
}
