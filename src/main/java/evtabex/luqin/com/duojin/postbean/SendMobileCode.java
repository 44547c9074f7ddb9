/*
 * Wraps a single string, value1, as a one-field request object.
 */
package evtabex.luqin.com.duojin.postbean;

public class SendMobileCode {
    public String value1;

    public SendMobileCode(String value1) {
        this.value1 = value1;
    }
}
