/*
 * Holds a mobile number and password.
 */
package evtabex.luqin.com.duojin.postbean;

public class LoginByPwd {
    public String mobile;
    public String pwd;

    public LoginByPwd(String mobile, String pwd) {
        this.mobile = mobile;
        this.pwd = pwd;
    }
}
