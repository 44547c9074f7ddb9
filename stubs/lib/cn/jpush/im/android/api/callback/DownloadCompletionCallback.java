/** Stand-in for JMessage (Jiguang IM, not served for this API): told when a media file is ready. */
package cn.jpush.im.android.api.callback;

import java.io.File;

/**
 * responseCode 0 with the local file, or non-zero with a null file. Delivered on the main thread.
 */
public abstract class DownloadCompletionCallback {

    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
