/*
 * Collects the step-five contact person (name, position, phone) with the application and member
 * ids, through setters only. Unlike the other step beans, its fields start as null rather than
 * empty strings, and no getter reads them back.
 */
package evtabex.luqin.com.duojin.certification.bean;

public class AuthApplyStep5 {
    private String apply_uuid;
    private String member_uuid;
    private String contact_name;
    private String contact_position;
    private String contact_mobile;

    public void setApply_uuid(String apply_uuid) {
        this.apply_uuid = apply_uuid;
    }

    public void setMember_uuid(String member_uuid) {
        this.member_uuid = member_uuid;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setContact_position(String contact_position) {
        this.contact_position = contact_position;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }
}
