/** Stand-in for JCore (not served for this API): the push core's clock, here the device clock. */
package cn.jiguang.api;

public class JCoreInterface {

    private JCoreInterface() {
    }

    /** The current time in epoch seconds. */
    public static long getReportTime() {
        return System.currentTimeMillis() / 1000L;
    }
}
