/*
 * Nests the session data two levels down: result holds the token directly and the member uuid one
 * level further inside memberInfo.
 */
package evtabex.luqin.com.duojin.bean;

/**
 * Reply to a login (code or password) or password reset: token and member uuid.
 */
public class LoginByCodeBean {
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
         * The token is kept as received; this class neither stores it elsewhere nor checks it.
         */
        private String token;
        /**
         * getResult().getMemberInfo().getUuid() throws NullPointerException if the reply lacks
         * result or memberInfo, so each level needs a null check before the uuid is read.
         */
        private MemberInfoBean memberInfo;

        public String getToken() { return token; }
        public void setToken(String token) { this.token = token; }
        public MemberInfoBean getMemberInfo() { return memberInfo; }
        public void setMemberInfo(MemberInfoBean memberInfo) { this.memberInfo = memberInfo; }

        public static class MemberInfoBean {
            private String uuid;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
        }
    }
}
