/*
 * Holds a reply as plain fields with getters and setters: a status and message, then a result
 * whose list has one entry per sharing platform. Nothing is computed, and every getter returns the
 * stored reference, so a caller that changes a returned list changes the bean's own list.
 */
package evtabex.luqin.com.duojin.platfrom.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to the list of sharing platforms and the member's bound accounts.
 */
public class SharePlatformBean {
    /**
     * Every field starts null and stays so until its setter runs, so getResult and
     * getSharePlatformList can return null and a caller must check before walking the list.
     */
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
         * The list is stored as given, with no copy or null check, so a null list and an empty one
         * stay distinct.
         */
        private List<SharePlatformListBean> sharePlatformList;

        public List<SharePlatformListBean> getSharePlatformList() { return sharePlatformList; }
        public void setSharePlatformList(List<SharePlatformListBean> sharePlatformList) { this.sharePlatformList = sharePlatformList; }

        /**
         * username null means no account is bound on that platform.
         */
        public static class SharePlatformListBean {
            private String code;
            private String type;
            private String name;
            private String brightLogo;
            private String username;
            /**
             * usernameList is typed as ArrayList rather than List, so a setter caller must pass an
             * ArrayList; it sits beside the single username, and nothing here keeps the two in
             * step.
             */
            private ArrayList<String> usernameList;

            public String getCode() { return code; }
            public void setCode(String code) { this.code = code; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getBrightLogo() { return brightLogo; }
            public void setBrightLogo(String brightLogo) { this.brightLogo = brightLogo; }
            public String getUsername() { return username; }
            public void setUsername(String username) { this.username = username; }
            public ArrayList<String> getUsernameList() { return usernameList; }
            public void setUsernameList(ArrayList<String> usernameList) { this.usernameList = usernameList; }
        }
    }
}
