/** Stand-in for JMessage (Jiguang IM, not served for this API): entering and leaving chat rooms. */
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImServer;
import cn.jpush.im.api.BasicCallback;

/**
 * Any room id names a room. After entering, the logged-in user can send in the room's
 * conversation and receives its messages as ChatRoomMessageEvent.
 */
public class ChatRoomManager {

    private ChatRoomManager() {
    }

    /** The callback gets 0 and the room conversation, or 871300 and null when logged out. */
    public static void enterChatRoom(long roomID, RequestCallback<Conversation> callback) {
        ImServer.enterChatRoom(roomID, callback);
    }

    /** 0 when left (the room conversation is dropped); 851003 when not in the room. */
    public static void leaveChatRoom(long roomID, BasicCallback callback) {
        ImServer.leaveChatRoom(roomID, callback);
    }
}
