/*
 * Plain value holders for exhibition data. The outer object carries status, message and
 * message_detail strings next to one ResultBean. ResultBean in turn groups exhibition settings, a
 * member record, an entry record, a list of sales-manager records and two long timestamps. No
 * method computes, validates or converts anything: each getter returns the field as last set and
 * each setter overwrites it, so the state is only what callers put in. Every nested class is
 * static, so each can be built and filled without an outer instance. Unset reference fields stay
 * null and unset int or long fields stay 0.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

import java.util.List;

public class GetExhibitionInfoBean {

    /**
     * Stays null until setResult runs, so a caller that reads status first must still null-check
     * getResult before walking into the nested objects.
     */
    private ResultBean result;
    private String message;
    /**
     * Kept apart from message; neither setter touches the other, so a caller can hold a short
     * message and a longer detail, or either one alone.
     */
    private String message_detail;
    /**
     * Held as text, not a number or enum, so any comparison a caller makes is a string match where
     * case and spacing matter.
     */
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

    /**
     * Payload of the outer object; each sub-object in it can be null on its own, since nothing
     * here builds them.
     */
    public static class ResultBean {

        private ExhibitionInfoBean exhibitionInfo;
        private ExhibitionMemberDtoBean exhibitionMemberDto;
        /**
         * Typed as Object, so whatever value is stored comes back unchanged and uncast; a reader
         * must test its runtime type before using it.
         */
        private Object exhibitionTimeInfo;
        /**
         * A long, unlike the strings begin_time and exhibition_start_time in ExhibitionInfoBean;
         * the three are set separately and nothing keeps them in step, so setting one never
         * changes another. A value of 0 cannot be told apart from a field that was never set.
         */
        private long begin_time_stamp;
        private long end_time_stamp;
        private ExhibitionEntryDtoBean exhibitionEntryDto;
        private List<MemberSaleManagerBean> memberSaleManager;

        public ExhibitionInfoBean getExhibitionInfo() {
            return exhibitionInfo;
        }

        public void setExhibitionInfo(ExhibitionInfoBean exhibitionInfo) {
            this.exhibitionInfo = exhibitionInfo;
        }

        public ExhibitionMemberDtoBean getExhibitionMemberDto() {
            return exhibitionMemberDto;
        }

        public void setExhibitionMemberDto(ExhibitionMemberDtoBean exhibitionMemberDto) {
            this.exhibitionMemberDto = exhibitionMemberDto;
        }

        public Object getExhibitionTimeInfo() {
            return exhibitionTimeInfo;
        }

        public void setExhibitionTimeInfo(Object exhibitionTimeInfo) {
            this.exhibitionTimeInfo = exhibitionTimeInfo;
        }

        public long getBegin_time_stamp() {
            return begin_time_stamp;
        }

        public void setBegin_time_stamp(long begin_time_stamp) {
            this.begin_time_stamp = begin_time_stamp;
        }

        public long getEnd_time_stamp() {
            return end_time_stamp;
        }

        public void setEnd_time_stamp(long end_time_stamp) {
            this.end_time_stamp = end_time_stamp;
        }

        public ExhibitionEntryDtoBean getExhibitionEntryDto() {
            return exhibitionEntryDto;
        }

        public void setExhibitionEntryDto(ExhibitionEntryDtoBean exhibitionEntryDto) {
            this.exhibitionEntryDto = exhibitionEntryDto;
        }

        public List<MemberSaleManagerBean> getMemberSaleManager() {
            return memberSaleManager;
        }

        /**
         * Keeps the passed list itself rather than a copy, so later changes the caller makes to
         * that list show through getMemberSaleManager, and passing null makes the getter return
         * null.
         */
        public void setMemberSaleManager(List<MemberSaleManagerBean> memberSaleManager) {
            this.memberSaleManager = memberSaleManager;
        }

        /**
         * Only seven fields are ints: exhibition_num, max_booth_num, end_hour, end_status,
         * max_limit_num, cancel_num and not_buy_num. The other sixteen are strings, apart from
         * img, which is Object.
         */
        public static class ExhibitionInfoBean {

            /**
             * begin_time/end_time and exhibition_start_time/exhibition_end_time are two separate
             * string pairs, each with its own setter; no code derives one from the other or checks
             * that a start comes before its end.
             */
            private String begin_time;
            private String end_time;
            private String exhibition_name;
            private String fine_galleries;
            private String exhibition_uuid;
            private String exhibition_start_time;
            private String exhibition_end_time;
            private int exhibition_num;
            private String status;
            /**
             * Money amounts are kept as strings, so no rounding or parsing happens here; a caller
             * doing arithmetic must parse them and handle text that is not a number.
             */
            private String buyer_money;
            private String seller_money;
            private String code;
            /**
             * img accepts any type through its setter and is kept as given, so readers must check
             * what they got back.
             */
            private Object img;
            private String booth_status;
            /**
             * max_booth_num and max_limit_num carry no bound check; a zero or negative value is
             * stored as given.
             */
            private int max_booth_num;
            private int end_hour;
            /**
             * end_status is an int while status, booth_status and the other status fields are
             * strings, so they compare differently: == on this one, equals on the others.
             */
            private int end_status;
            /**
             * Held as a string like the money fields, with no parsing or range check.
             */
            private String smoke_commission;
            private String limit_num_status;
            private int max_limit_num;
            private String malicious_status;
            private int cancel_num;
            private int not_buy_num;
            private String live_promote;

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getLive_promote() {
                return live_promote;
            }

            public void setLive_promote(String live_promote) {
                this.live_promote = live_promote;
            }

            public String getExhibition_uuid() {
                return exhibition_uuid;
            }

            public void setExhibition_uuid(String exhibition_uuid) {
                this.exhibition_uuid = exhibition_uuid;
            }

            public String getExhibition_name() {
                return exhibition_name;
            }

            public void setExhibition_name(String exhibition_name) {
                this.exhibition_name = exhibition_name;
            }

            public int getExhibition_num() {
                return exhibition_num;
            }

            public void setExhibition_num(int exhibition_num) {
                this.exhibition_num = exhibition_num;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getExhibition_start_time() {
                return exhibition_start_time;
            }

            public void setExhibition_start_time(String exhibition_start_time) {
                this.exhibition_start_time = exhibition_start_time;
            }

            public String getExhibition_end_time() {
                return exhibition_end_time;
            }

            public void setExhibition_end_time(String exhibition_end_time) {
                this.exhibition_end_time = exhibition_end_time;
            }

            public Object getImg() {
                return img;
            }

            public void setImg(Object img) {
                this.img = img;
            }

            public String getBooth_status() {
                return booth_status;
            }

            public void setBooth_status(String booth_status) {
                this.booth_status = booth_status;
            }

            public int getMax_booth_num() {
                return max_booth_num;
            }

            public void setMax_booth_num(int max_booth_num) {
                this.max_booth_num = max_booth_num;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getSmoke_commission() {
                return smoke_commission;
            }

            public void setSmoke_commission(String smoke_commission) {
                this.smoke_commission = smoke_commission;
            }

            public int getEnd_hour() {
                return end_hour;
            }

            public void setEnd_hour(int end_hour) {
                this.end_hour = end_hour;
            }

            public String getFine_galleries() {
                return fine_galleries;
            }

            public void setFine_galleries(String fine_galleries) {
                this.fine_galleries= fine_galleries;
            }

            public int getEnd_status() {
                return end_status;
            }

            public void setEnd_status(int end_status) {
                this.end_status = end_status;
            }

            public String getLimit_num_status() {
                return limit_num_status;
            }

            public void setLimit_num_status(String limit_num_status) {
                this.limit_num_status = limit_num_status;
            }


            public int getMax_limit_num() {
                return max_limit_num;
            }

            public void setMax_limit_num(int max_limit_num) {
                this.max_limit_num = max_limit_num;
            }


            public String getMalicious_status() {
                return malicious_status;
            }

            public void setMalicious_status(String malicious_status) {
                this.malicious_status = malicious_status;
            }

            public int getCancel_num() {
                return cancel_num;
            }

            public void setCancel_num(int cancel_num) {
                this.cancel_num = cancel_num;
            }

            public int getNot_buy_num() {
                return not_buy_num;
            }

            public void setNot_buy_num(int not_buy_num) {
                this.not_buy_num = not_buy_num;
            }



            public String getBuyer_money() {
                return buyer_money;
            }

            public void setBuyer_money(String buyer_money) {
                this.buyer_money = buyer_money;
            }

            public String getSeller_money() {
                return seller_money;
            }

            public void setSeller_money(String seller_money) {
                this.seller_money = seller_money;
            }
        }

        /**
         * Its status and exhibition_status are two separate strings, each set on its own, with
         * nothing linking them to the status fields of the other records.
         */
        public static class ExhibitionMemberDtoBean {

            /**
             * Object here, while ExhibitionInfoBean holds exhibition_uuid as a String, so
             * comparing the two with String.equals succeeds only when the stored Object is itself
             * an equal String.
             */
            private Object exhibition_uuid;
            private String member_uuid;
            private String exhibition_status;
            /**
             * Like head_img, typed as Object; callers must check its runtime type before use.
             */
            private Object exhibition_member_uuid;
            private String status;
            private String nick_name;
            private Object head_img;
            /**
             * As an int, num reads 0 both for a real zero and for a value never set.
             */
            private int num;

            public Object getExhibition_uuid() {
                return exhibition_uuid;
            }

            public void setExhibition_uuid(Object exhibition_uuid) {
                this.exhibition_uuid = exhibition_uuid;
            }

            public String getMember_uuid() {
                return member_uuid;
            }

            public void setMember_uuid(String member_uuid) {
                this.member_uuid = member_uuid;
            }

            public String getExhibition_status() {
                return exhibition_status;
            }

            public void setExhibition_status(String exhibition_status) {
                this.exhibition_status = exhibition_status;
            }

            public Object getExhibition_member_uuid() {
                return exhibition_member_uuid;
            }

            public void setExhibition_member_uuid(Object exhibition_member_uuid) {
                this.exhibition_member_uuid = exhibition_member_uuid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public Object getHead_img() {
                return head_img;
            }

            public void setHead_img(Object head_img) {
                this.head_img = head_img;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        /**
         * Four string fields with no link to the other records; exhibition_date is text, not a
         * timestamp, so it is not tied to begin_time_stamp or end_time_stamp.
         */
        public static class ExhibitionEntryDtoBean {

            private String name;
            private String pic;
            private String exhibition_date;
            private String status;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getExhibition_date() {
                return exhibition_date;
            }

            public void setExhibition_date(String exhibition_date) {
                this.exhibition_date = exhibition_date;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * One entry of the memberSaleManager list, holding a sale_manager_id string and a
         * real_name string, each nullable and set separately.
         */
        public static class MemberSaleManagerBean {
            private String real_name;

            public String getSale_manager_id() {
                return sale_manager_id;
            }

            public void setSale_manager_id(String sale_manager_id) {
                this.sale_manager_id = sale_manager_id;
            }

            /**
             * Declared after its accessors; Java resolves fields by name whatever their order, so
             * moving this line changes nothing.
             */
            private String sale_manager_id;

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }
        }
    }
}
