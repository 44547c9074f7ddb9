/*
 * Holds a mobile number and its code, with an optional password.
 */
package evtabex.luqin.com.duojin.postbean;

public class LoginByCode {
    public String mobile;
    public String mobile_code;
    public String pwd;

    /**
     * The two-argument form leaves pwd null.
     */
    public LoginByCode(String mobile, String mobile_code) {
        this.mobile = mobile;
        this.mobile_code = mobile_code;
    }

    public LoginByCode(String mobile, String mobile_code, String pwd) {
        this.mobile = mobile;
        this.mobile_code = mobile_code;
        this.pwd = pwd;
    }
}
