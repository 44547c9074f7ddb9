/** Stand-in for JMessage (Jiguang IM, not served for this API): one message in a conversation. */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

/**
 * Each user's copy of a message lives in that user's conversation: a sent message and the
 * receiver's copy are two Message objects with their own ids, sharing the content.
 */
public class Message {

    final int id;
    final Conversation conversation;
    final UserInfo fromUser;
    final MessageContent content;
    final MessageDirect direct;
    final long createTime;
    BasicCallback onSendComplete;

    Message(int id, Conversation conversation, UserInfo fromUser, MessageContent content,
            MessageDirect direct, long createTime) {
        this.id = id;
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.content = content;
        this.direct = direct;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /** Milliseconds since the epoch. */
    public long getCreateTime() {
        return createTime;
    }

    public ConversationType getTargetType() {
        return conversation.type;
    }

    /** The conversation's target: the other user's UserInfo, or the room id (Long) in a chat room. */
    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    /** Told the outcome when JMessageClient.sendMessage sends this message. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }
}
