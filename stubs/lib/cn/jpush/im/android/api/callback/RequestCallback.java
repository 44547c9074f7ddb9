/** Stand-in for JMessage (Jiguang IM, not served for this API): result callback carrying a value. */
package cn.jpush.im.android.api.callback;

/**
 * Told the outcome of a call and its result: responseCode 0 means success and result is set;
 * otherwise result is null. Delivered on the main thread.
 */
public abstract class RequestCallback<T> {

    public abstract void gotResult(int responseCode, String responseMessage, T result);
}
