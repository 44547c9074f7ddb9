/*
 * Request body for adding a platform account: the platform code, the member's uuid, and the two
 * values typed into the bind form.
 */
package evtabex.luqin.com.duojin.platfrom.bean;

public class AddPlatformAccount {

    public String code;
    public String member_uuid;
    public String username;
    public String pwd;

    public AddPlatformAccount(String code, String member_uuid, String username, String pwd) {
        this.code = code;
        this.member_uuid = member_uuid;
        this.username = username;
        this.pwd = pwd;
    }

}
