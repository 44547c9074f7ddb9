/*
 * Holds old and new passwords with the clerk id they belong to.
 */
package evtabex.luqin.com.duojin.postbean;

public class ChangePwd {
    public String pwd_old;
    public String pwd_new;
    public String clerk_uuid;

    public ChangePwd(String pwd_old, String pwd_new, String clerk_uuid) {
        this.pwd_old = pwd_old;
        this.pwd_new = pwd_new;
        this.clerk_uuid = clerk_uuid;
    }
}
