/** Stand-in for JMessage (Jiguang IM, not served for this API): messages arrived in an entered chat room. */
package cn.jpush.im.android.api.event;

import java.util.List;

import cn.jpush.im.android.api.model.Message;

public class ChatRoomMessageEvent {

    private final List<Message> messages;

    public ChatRoomMessageEvent(List<Message> messages) {
        this.messages = messages;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
