/** Stand-in for JMessage (Jiguang IM, not served for this API): kinds of conversation. */
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    /** One-to-one chat with another user. */
    single,
    /** A chat room, entered with ChatRoomManager. */
    chatroom
}
