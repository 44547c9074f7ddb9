/*
 * Holds a clerk's member id, names, mobile and head image as public string fields.
 */
package evtabex.luqin.com.duojin.postbean;

public class AddClerk {
    public String member_uuid;
    public String user_name;
    public String clerk_uuid;
    public String login_name;
    public String mobile;
    public String head_img;


    /**
     * The five-argument form leaves clerk_uuid null, for a clerk that has no id yet.
     */
    public AddClerk(String member_uuid, String user_name, String login_name, String mobile, String head_img) {
        this.member_uuid = member_uuid;
        this.user_name = user_name;
        this.login_name = login_name;
        this.mobile = mobile;
        this.head_img = head_img;
    }

    /**
     * Same as the shorter form but also fills clerk_uuid, for a clerk that already has an id.
     */
    public AddClerk(String member_uuid, String user_name, String clerk_uuid, String login_name, String mobile, String head_img) {
        this.member_uuid = member_uuid;
        this.user_name = user_name;
        this.clerk_uuid = clerk_uuid;
        this.login_name = login_name;
        this.mobile = mobile;
        this.head_img = head_img;
    }
}
