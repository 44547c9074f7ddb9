/*
 * Holds the parsed reply of the dynamic list as a tree of plain beans: status and message outside,
 * then a result with one page of dynamics and a separate merchant list. Each dynamic nests its
 * publisher bean and its comment models. None of the types has logic. Getters return the stored
 * reference and setters overwrite it, so lists are shared with whoever passed or read them, and
 * nothing is validated, copied or defaulted.
 */
package evtabex.luqin.com.duojin.dynamic.bean;

import java.util.List;

import evtabex.luqin.com.duojin.http.DJDynamicCommentModel;

/**
 * Reply of dynamic/list: one page of dynamics plus the merchants shown beside them.
 */
public class DynamicBean {

    /**
     * Kept as text and not interpreted here, so callers compare it as a string rather than as a
     * number.
     */
    private String status;
    private String message;
    /**
     * Null until set, and so are both lists inside it, so a read such as
     * getResult().getDynamic_list() needs a null check at each step.
     */
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean {

        private List<DynamicListBean> dynamic_list;
        /**
         * Independent of dynamic_list: nothing here pairs a merchant with a dynamic by position or
         * by id.
         */
        private List<MerchantListBean> merchant_list;

        public List<DynamicListBean> getDynamic_list() { return dynamic_list; }
        public void setDynamic_list(List<DynamicListBean> dynamic_list) { this.dynamic_list = dynamic_list; }
        public List<MerchantListBean> getMerchant_list() { return merchant_list; }
        public void setMerchant_list(List<MerchantListBean> merchant_list) { this.merchant_list = merchant_list; }

        /**
         * One dynamic. zan_status and zan_num are changed locally by the list screens after a like
         * tap; "0" means not liked.
         */
        public static class DynamicListBean {

            private String uuid;
            /**
             * This field and memberInfo's own uuid are stored separately, and nothing here keeps
             * them equal, so code that compares publishers should read one of them consistently.
             */
            private String member_uuid;
            private MemberInfoBean memberInfo;
            private String update_date;
            private String remark;
            private String video_url;
            private List<String> img_list;
            /**
             * Holds only what was set. comment_num is a separate int, so the list size and the
             * count can differ, and nothing here keeps them in step.
             */
            private List<DJDynamicCommentModel> comment_list;
            private int comment_num;
            /**
             * An int that reads 0 when never set. zan_status is a separate String, so a like tap
             * has to change both: a dynamic at "0" with 4 likes ends with a non-"0" status and 5.
             * This bean does not tie the two together.
             */
            private int zan_num;
            private String zan_status;
            private String top_status;

            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getMember_uuid() { return member_uuid; }
            public void setMember_uuid(String member_uuid) { this.member_uuid = member_uuid; }
            public MemberInfoBean getMemberInfo() { return memberInfo; }
            public void setMemberInfo(MemberInfoBean memberInfo) { this.memberInfo = memberInfo; }
            public String getUpdate_date() { return update_date; }
            public void setUpdate_date(String update_date) { this.update_date = update_date; }
            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }
            public String getVideo_url() { return video_url; }
            public void setVideo_url(String video_url) { this.video_url = video_url; }
            public List<String> getImg_list() { return img_list; }
            public void setImg_list(List<String> img_list) { this.img_list = img_list; }
            public List<DJDynamicCommentModel> getComment_list() { return comment_list; }
            public void setComment_list(List<DJDynamicCommentModel> comment_list) { this.comment_list = comment_list; }
            public int getComment_num() { return comment_num; }
            public void setComment_num(int comment_num) { this.comment_num = comment_num; }
            public int getZan_num() { return zan_num; }
            public void setZan_num(int zan_num) { this.zan_num = zan_num; }
            public String getZan_status() { return zan_status; }
            public void setZan_status(String zan_status) { this.zan_status = zan_status; }
            public String getTop_status() { return top_status; }
            public void setTop_status(String top_status) { this.top_status = top_status; }

            /**
             * Publisher of the dynamic. attention_status "0" means the viewer does not follow them.
             */
            public static class MemberInfoBean {

                /**
                 * Shares its simple name with the publisher bean inside DynamicGetBean, so imports
                 * must name the outer class. This one also carries uuid, level and follow state.
                 */
                private String uuid;
                private String nick_name;
                private String head_img;
                private String level;
                private String level_ico;
                /**
                 * Null when unset, which equals no value, so a check against "0" must decide how a
                 * missing flag counts.
                 */
                private String attention_status;

                public String getUuid() { return uuid; }
                public void setUuid(String uuid) { this.uuid = uuid; }
                public String getNick_name() { return nick_name; }
                public void setNick_name(String nick_name) { this.nick_name = nick_name; }
                public String getHead_img() { return head_img; }
                public void setHead_img(String head_img) { this.head_img = head_img; }
                public String getLevel() { return level; }
                public void setLevel(String level) { this.level = level; }
                public String getLevel_ico() { return level_ico; }
                public void setLevel_ico(String level_ico) { this.level_ico = level_ico; }
                public String getAttention_status() { return attention_status; }
                public void setAttention_status(String attention_status) { this.attention_status = attention_status; }
            }
        }

        /**
         * Display data only, with no member id, unlike the merchant entry in GetAllMerchantBean,
         * so an entry here cannot be tied to a member from this bean alone.
         */
        public static class MerchantListBean {

            private String nick_name;
            private String head_img;
            private String level_ico;

            public String getNick_name() { return nick_name; }
            public void setNick_name(String nick_name) { this.nick_name = nick_name; }
            public String getHead_img() { return head_img; }
            public void setHead_img(String head_img) { this.head_img = head_img; }
            public String getLevel_ico() { return level_ico; }
            public void setLevel_ico(String level_ico) { this.level_ico = level_ico; }
        }
    }
}
