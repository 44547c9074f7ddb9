package evtabex.luqin.com.duojin.utils;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

/**
 * The IM calls of the live and exhibition rooms, over JMessage: the account (register, login) and
 * the room a screen is in (join, send text, leave). Every outcome arrives in the callback, with
 * 0 for success and JMessage's response code otherwise (801003 from login for an unregistered
 * user, which is when the screens register first).
 */
public class ChatRoomUtil {

    /**
     * JMessage's response code for a call that needs a logged-in user.
     */
    private static final int NOT_LOGGED_IN = 871300;

    public static void login(String userName, String password, BasicCallback callback) {
        JMessageClient.login(userName, password, callback);
    }

    /**
     * Registers the account; it still has to log in afterwards.
     */
    public static void register(String userName, String password, BasicCallback callback) {
        JMessageClient.register(userName, password, callback);
    }

    /**
     * Enters the room; the callback gets the room's conversation. Messages in the room then arrive
     * at the screen's registered event receiver.
     */
    public static void joinChatRoom(long roomId, RequestCallback<Conversation> callback) {
        ChatRoomManager.enterChatRoom(roomId, callback);
    }

    public static void leaveChatRoom(long roomId, BasicCallback callback) {
        ChatRoomManager.leaveChatRoom(roomId, callback);
    }

    /**
     * Sends text to the room, which the user must have joined; the callback is told whether it was
     * sent. With nobody logged in there is no room conversation to send from, and the callback
     * gets NOT_LOGGED_IN at once.
     */
    public static void sendMessage(long roomId, String text, BasicCallback callback) {
        Conversation conversation = JMessageClient.getChatRoomConversation(roomId);
        if (conversation == null) {
            conversation = Conversation.createChatRoomConversation(roomId);
        }
        if (conversation == null) {
            callback.gotResult(NOT_LOGGED_IN, "not logged in");
            return;
        }
        Message message = conversation.createSendTextMessage(text);
        message.setOnSendCompleteCallback(callback);
        JMessageClient.sendMessage(message);
    }
}
