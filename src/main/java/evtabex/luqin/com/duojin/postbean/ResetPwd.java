/*
 * Holds a mobile number, its code and the new password.
 */
package evtabex.luqin.com.duojin.postbean;

public class ResetPwd {
    public String mobile;
    public String mobile_code;
    public String pwd;

    public ResetPwd(String mobile, String mobile_code, String pwd) {
        this.mobile = mobile;
        this.mobile_code = mobile_code;
        this.pwd = pwd;
    }
}
