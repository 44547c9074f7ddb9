/** Stand-in for JMessage (Jiguang IM, not served for this API): base of all message contents. */
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {

    public abstract ContentType getContentType();
}
