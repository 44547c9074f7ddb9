/*
 * Carries a seller's decision on one refund record: a status string, a refusal reason and,
 * optionally, a super member uuid.
 */
package evtabex.luqin.com.duojin.postbean;

/**
 * 商家 订单退款，点击同意或者拒绝  请求
 */

public class refundHandle {

    public String re_uuid;
    public String member_seller_uuid;
    public String status;
    public String refuse_reason;
    public String super_member_uuid;

    /**
     * super_member_uuid is the third argument, ahead of status, so a call meant for the
     * four-argument form that adds one string puts the status into the wrong field.
     */
    public refundHandle(String re_uuid, String member_seller_uuid, String super_member_uuid, String status, String refuse_reason) {
        this.re_uuid = re_uuid;
        this.member_seller_uuid = member_seller_uuid;
        this.super_member_uuid = super_member_uuid;
        this.status = status;
        this.refuse_reason = refuse_reason;
    }

    /**
     * super_member_uuid stays null here, and toString then prints it as null.
     */
    public refundHandle(String re_uuid, String member_seller_uuid, String status, String refuse_reason) {
        this.re_uuid = re_uuid;
        this.member_seller_uuid = member_seller_uuid;
        this.status = status;
        this.refuse_reason = refuse_reason;
    }

    @Override
    public String toString() {
        return "refundHandle{" +
                "re_uuid='" + re_uuid + '\'' +
                ", member_seller_uuid='" + member_seller_uuid + '\'' +
                ", super_member_uuid='" + super_member_uuid + '\'' +
                ", status='" + status + '\'' +
                ", refuse_reason='" + refuse_reason + '\'' +
                '}';
    }
}
