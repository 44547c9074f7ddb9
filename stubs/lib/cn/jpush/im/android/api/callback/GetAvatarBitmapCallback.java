/** Stand-in for JMessage (Jiguang IM, not served for this API): receives a user's avatar bitmap. */
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

/**
 * responseCode 0 with the decoded avatar, or non-zero with a null bitmap when the user has no
 * readable avatar. Delivered on the main thread.
 */
public abstract class GetAvatarBitmapCallback {

    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap);
}
