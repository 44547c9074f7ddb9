/** Stand-in for JMessage (Jiguang IM, not served for this API): a user's single chat or chat room conversation. */
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;

/**
 * Belongs to one user (owner) and holds that user's messages with one other user or in one chat
 * room, oldest first. There is one Conversation object per owner and target.
 */
public class Conversation {

    final String owner;
    final ConversationType type;
    /** The other user's name in a single chat, else null. */
    final String targetName;
    /** The room id in a chat room, else 0. */
    final long roomId;
    final long createTime;
    final List<Message> messages = new ArrayList<>();
    int unread;

    Conversation(String owner, ConversationType type, String targetName, long roomId, long createTime) {
        this.owner = owner;
        this.type = type;
        this.targetName = targetName;
        this.roomId = roomId;
        this.createTime = createTime;
    }

    /** The logged-in user's conversation with userName, made if missing; null when logged out. */
    public static Conversation createSingleConversation(String userName) {
        return ImServer.singleConversation(userName, true);
    }

    /** appKey is not used: every user belongs to this app (see ImServer.APP_KEY). */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return ImServer.singleConversation(userName, true);
    }

    /**
     * The logged-in user's conversation in the room, made if missing; null when logged out.
     * Sending in it needs ChatRoomManager.enterChatRoom first.
     */
    public static Conversation createChatRoomConversation(long roomID) {
        return ImServer.chatRoomConversation(roomID, true);
    }

    public String getId() {
        return type == ConversationType.single
                ? "single_" + owner + "_" + targetName
                : "chatroom_" + owner + "_" + roomId;
    }

    public ConversationType getType() {
        return type;
    }

    /** The other user's UserInfo in a single chat; the room id (Long) in a chat room. */
    public Object getTargetInfo() {
        if (type == ConversationType.single) {
            return ImServer.userInfo(targetName);
        }
        return roomId;
    }

    public String getTargetAppKey() {
        return ImServer.APP_KEY;
    }

    /** The other user's nickname, or the user name while it has none; the room id in a chat room. */
    public String getTitle() {
        if (type == ConversationType.single) {
            UserInfo target = ImServer.userInfo(targetName);
            return TextUtils.isEmpty(target.getNickname()) ? targetName : target.getNickname();
        }
        return String.valueOf(roomId);
    }

    /** The app never sets a conversation extra, so this is always "". */
    public String getExtra() {
        return "";
    }

    public int getUnReadMsgCnt() {
        synchronized (ImServer.LOCK) {
            return unread;
        }
    }

    public boolean resetUnreadCount() {
        synchronized (ImServer.LOCK) {
            unread = 0;
            return true;
        }
    }

    /** Null when there are no messages. */
    public Message getLatestMessage() {
        synchronized (ImServer.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /**
     * A new list of up to limit messages, newest first, skipping the offset newest ones; e.g.
     * (0, 18) gives the 18 newest.
     */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        synchronized (ImServer.LOCK) {
            List<Message> result = new ArrayList<>();
            for (int i = messages.size() - 1 - offset; i >= 0 && result.size() < limit; i--) {
                result.add(messages.get(i));
            }
            return result;
        }
    }

    /** Adds an outgoing message to this conversation; JMessageClient.sendMessage sends it. */
    public Message createSendMessage(MessageContent content) {
        return ImServer.newSendMessage(this, content);
    }

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }
}
