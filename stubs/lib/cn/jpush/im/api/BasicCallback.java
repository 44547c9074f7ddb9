/** Stand-in for JMessage (Jiguang IM, not served for this API): the result callback of IM calls. */
package cn.jpush.im.api;

/**
 * Told the outcome of a call: responseCode 0 means success. The stand-in always delivers it on
 * the main thread, and responseMessage is never null.
 */
public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
