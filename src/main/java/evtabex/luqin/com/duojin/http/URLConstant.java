/*
 * Picks between the -qa hosts and the plain hosts by the single flag IsDebug; each method reads
 * the flag on every call, so changing it redirects all later calls.
 */
package evtabex.luqin.com.duojin.http;

public class URLConstant {
    /**
     * This value is auto-unboxed in each if test here and in DuojinApplication, so setting it to
     * null makes those reads throw NullPointerException.
     */
    public static Boolean IsDebug = false;

    public static String BaseURL() {
        if (IsDebug) {
            return "https://api-qa.marketplace.example";
        } else {
            return "https://api.marketplace.example";
        }
    }

    public static String FinanceURL() {
        if (IsDebug) {
            return "https://finance-qa.marketplace.example";
        } else {
            return "https://finance.marketplace.example";
        }
    }

    public static String WapURL() {
        if (IsDebug) {
            return "https://wap-qa.marketplace.example";
        } else {
            return "https://wap.marketplace.example";
        }
    }

    public static String WapFinanceURL() {
        if (IsDebug) {
            return "https://wap-qa.marketplace.example";
        } else {
            return "https://wap.marketplace.example";
        }
    }


}
