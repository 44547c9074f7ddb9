/** Stand-in for JMessage (Jiguang IM, not served for this API): kinds of message content. */
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text,
    image,
    custom,
    prompt,
    unknown
}
