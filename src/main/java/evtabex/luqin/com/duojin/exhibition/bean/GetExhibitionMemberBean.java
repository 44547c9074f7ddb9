/*
 * Holds the decoded reply listing the merchants of an exhibition inside the status, message and
 * result envelope. Each list entry only wraps a memberDto, which carries nick_name, head_img,
 * remark and wx_id for one merchant.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

import java.util.List;

/**
 * Reply of getExhibitionMember: the merchants taking part in the exhibition (the merchant wall).
 */
public class GetExhibitionMemberBean {

    private String status;
    private String message;
    /**
     * Null until set; check it before reading the member list.
     */
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean {

        /**
         * Null when unset, and the getter and setter share the same List reference.
         */
        private List<ExhibitionMemberListBean> exhibitionMemberList;

        public List<ExhibitionMemberListBean> getExhibitionMemberList() { return exhibitionMemberList; }
        public void setExhibitionMemberList(List<ExhibitionMemberListBean> exhibitionMemberList) { this.exhibitionMemberList = exhibitionMemberList; }

        public static class ExhibitionMemberListBean {

            /**
             * This is the entry's only field, so reading a merchant always goes through
             * getMemberDto(), which can return null.
             */
            private MemberDtoBean memberDto;

            public MemberDtoBean getMemberDto() { return memberDto; }
            public void setMemberDto(MemberDtoBean memberDto) { this.memberDto = memberDto; }

            /**
             * wx_id is null when the merchant has not set one.
             */
            public static class MemberDtoBean {

                /**
                 * All four fields are strings with no defaults, so each is null unless it is set.
                 */
                private String nick_name;
                private String head_img;
                private String remark;
                private String wx_id;

                public String getNick_name() { return nick_name; }
                public void setNick_name(String nick_name) { this.nick_name = nick_name; }
                public String getHead_img() { return head_img; }
                public void setHead_img(String head_img) { this.head_img = head_img; }
                public String getRemark() { return remark; }
                public void setRemark(String remark) { this.remark = remark; }
                public String getWx_id() { return wx_id; }
                public void setWx_id(String wx_id) { this.wx_id = wx_id; }
            }
        }
    }
}
