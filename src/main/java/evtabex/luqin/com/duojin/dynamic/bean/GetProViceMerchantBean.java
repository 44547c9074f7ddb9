/*
 * Holds the province merchant reply, whose result is a flat list of merchants, each only a member
 * id, name and avatar. Unlike the directory reply it has no level icon and no grouping. Plain
 * fields, no logic.
 */
package evtabex.luqin.com.duojin.dynamic.bean;

import java.util.List;

/**
 * Reply of getProviceMerchant: the merchants of one province.
 */
public class GetProViceMerchantBean {

    private String status;
    private String message;
    /**
     * Null until set; a province with no merchants and a missing list differ only as empty versus
     * null.
     */
    private List<ResultBean> result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<ResultBean> getResult() { return result; }
    public void setResult(List<ResultBean> result) { this.result = result; }

    public static class ResultBean {

        private String member_uuid;
        private String nick_name;
        private String head_img;

        public String getMember_uuid() { return member_uuid; }
        public void setMember_uuid(String member_uuid) { this.member_uuid = member_uuid; }
        public String getNick_name() { return nick_name; }
        public void setNick_name(String nick_name) { this.nick_name = nick_name; }
        public String getHead_img() { return head_img; }
        public void setHead_img(String head_img) { this.head_img = head_img; }
    }
}
