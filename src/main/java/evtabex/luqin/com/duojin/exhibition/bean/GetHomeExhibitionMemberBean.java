/*
 * Holds the reply to one home-exhibition member request: an envelope with message, message_detail
 * and status strings wraps a ResultBean that carries a single ExhibitionMemberBean. All members
 * are plain getters and setters with no checks, so unset fields read as null and callers must
 * guard each level before chaining getters.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

import java.util.ArrayList;

/**
 * Envelope; status is a free string and nothing here decides whether result is usable.
 */
public class GetHomeExhibitionMemberBean {

    private ResultBean result;
    private String message;
    private String message_detail;
    private String status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_detail() {
        return message_detail;
    }

    public void setMessage_detail(String message_detail) {
        this.message_detail = message_detail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class ResultBean {

        /**
         * Only payload field; null until set.
         */
        private ExhibitionMemberBean exhibitionMember;

        public ExhibitionMemberBean getExhibitionMember() {
            return exhibitionMember;
        }

        public void setExhibitionMember(ExhibitionMemberBean exhibitionMember) {
            this.exhibitionMember = exhibitionMember;
        }

        /**
         * A member's booth within an exhibition, held as strings plus an image list and an untyped
         * member object.
         */
        public static class ExhibitionMemberBean {

            private String uuid;
            private String exhibition_uuid;
            private String member_uuid;
            private String booth_name;
            private String booth_remark;
            private String exhibition_status;
            private String booth_main_img;
            /**
             * Declared as ArrayList, not List, so the setter accepts only ArrayList instances; the
             * getter returns the stored object, not a copy.
             */
            private ArrayList<String> booth_img_list;
            /**
             * Typed Object, so the caller must check its type and cast before reading member
             * details.
             */
            private Object memberDto;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getExhibition_uuid() {
                return exhibition_uuid;
            }

            public void setExhibition_uuid(String exhibition_uuid) {
                this.exhibition_uuid = exhibition_uuid;
            }

            public String getMember_uuid() {
                return member_uuid;
            }

            public void setMember_uuid(String member_uuid) {
                this.member_uuid = member_uuid;
            }

            public String getBooth_name() {
                return booth_name;
            }

            public void setBooth_name(String booth_name) {
                this.booth_name = booth_name;
            }

            public String getBooth_remark() {
                return booth_remark;
            }

            public void setBooth_remark(String booth_remark) {
                this.booth_remark = booth_remark;
            }

            public String getExhibition_status() {
                return exhibition_status;
            }

            public void setExhibition_status(String exhibition_status) {
                this.exhibition_status = exhibition_status;
            }

            public String getBooth_main_img() {
                return booth_main_img;
            }

            public void setBooth_main_img(String booth_main_img) {
                this.booth_main_img = booth_main_img;
            }

            public ArrayList<String> getBooth_img_list() {
                return booth_img_list;
            }

            public void setBooth_img_list(ArrayList<String> booth_img_list) {
                this.booth_img_list = booth_img_list;
            }

            public Object getMemberDto() {
                return memberDto;
            }

            public void setMemberDto(Object memberDto) {
                this.memberDto = memberDto;
            }
        }
    }
}
