/** Stand-in for JMessage (Jiguang IM, not served for this API): whether a message was sent or received. */
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send,
    receive
}
