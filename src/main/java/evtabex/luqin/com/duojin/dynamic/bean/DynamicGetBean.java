/*
 * Holds the detail reply for one dynamic: a result wrapping a single dynamic_info with its
 * publisher, text, creation time, like state, images and comment models. Unlike the list entry it
 * carries no uuid for the dynamic or the publisher, so an id to act on is not available from this
 * bean. Plain fields only; setters store references as given.
 */
package evtabex.luqin.com.duojin.dynamic.bean;

import java.util.List;

import evtabex.luqin.com.duojin.http.DJDynamicCommentModel;

/**
 * Reply of dynamic/get: one dynamic with its comments, for the detail page.
 */
public class DynamicGetBean {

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

        private DynamicInfoBean dynamic_info;

        public DynamicInfoBean getDynamic_info() { return dynamic_info; }
        public void setDynamic_info(DynamicInfoBean dynamic_info) { this.dynamic_info = dynamic_info; }

        /**
         * create_date is "yyyy-MM-dd HH:mm:ss"; the page shows characters 5 to 9 of it.
         */
        public static class DynamicInfoBean {

            private MemberInfoBean memberInfo;
            private String remark;
            /**
             * In that layout index 4 is the first dash, so characters 5 to 9 are the MM-dd part. A
             * null value, or one shorter than 10 characters, cannot be cut that way.
             */
            private String create_date;
            /**
             * A separate copy from the like fields in DynamicBean's entries, so changing one bean
             * leaves the other as it was.
             */
            private String zan_status;
            /**
             * An int that reads 0 when unset; like zan_status it is not changed by anything in
             * this bean.
             */
            private int zan_num;
            private List<String> img_list;
            private List<DJDynamicCommentModel> comment_list;

            public MemberInfoBean getMemberInfo() { return memberInfo; }
            public void setMemberInfo(MemberInfoBean memberInfo) { this.memberInfo = memberInfo; }
            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }
            public String getCreate_date() { return create_date; }
            public void setCreate_date(String create_date) { this.create_date = create_date; }
            public String getZan_status() { return zan_status; }
            public void setZan_status(String zan_status) { this.zan_status = zan_status; }
            public int getZan_num() { return zan_num; }
            public void setZan_num(int zan_num) { this.zan_num = zan_num; }
            public List<String> getImg_list() { return img_list; }
            public void setImg_list(List<String> img_list) { this.img_list = img_list; }
            public List<DJDynamicCommentModel> getComment_list() { return comment_list; }
            public void setComment_list(List<DJDynamicCommentModel> comment_list) { this.comment_list = comment_list; }

            /**
             * Same simple name as the list bean's publisher class but holds only name and avatar,
             * with no uuid or follow state.
             */
            public static class MemberInfoBean {

                private String nick_name;
                private String head_img;

                public String getNick_name() { return nick_name; }
                public void setNick_name(String nick_name) { this.nick_name = nick_name; }
                public String getHead_img() { return head_img; }
                public void setHead_img(String head_img) { this.head_img = head_img; }
            }
        }
    }
}
