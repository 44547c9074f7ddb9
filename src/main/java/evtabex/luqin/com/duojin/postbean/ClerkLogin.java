/*
 * Holds a clerk's login name and password.
 */
package evtabex.luqin.com.duojin.postbean;

public class ClerkLogin {
    public String login_name;
    public String pwd;

    public ClerkLogin(String login_name, String pwd) {
        this.login_name = login_name;
        this.pwd = pwd;
    }
}
