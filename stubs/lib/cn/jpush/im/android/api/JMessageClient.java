/** Stand-in for JMessage (Jiguang IM, not served for this API): entry point of the in-memory IM. */
package cn.jpush.im.android.api;

import android.content.Context;

import java.util.List;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImServer;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Talks to the in-memory server (ImServer). Callbacks and events arrive on the main thread.
 * Event receivers get MessageEvent / ChatRoomMessageEvent through their public onEvent or
 * onEventMainThread methods taking that event.
 */
public class JMessageClient {

    private JMessageClient() {
    }

    /** Nothing to set up: the server lives in this process's memory. */
    public static void init(Context context) {
    }

    /** When on, server actions are logged under the tag "JMessage". */
    public static void setDebugMode(boolean debugMode) {
        ImServer.setDebug(debugMode);
    }

    public static void registerEventReceiver(Object receiver) {
        ImServer.registerReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        ImServer.unregisterReceiver(receiver);
    }

    /** Code 801003 for an unregistered user, 801004 for a wrong password, 0 when logged in. */
    public static void login(String userName, String password, BasicCallback callback) {
        ImServer.login(userName, password, callback);
    }

    /** Code 898001 when the user name is taken, 0 when registered (not logged in). */
    public static void register(String userName, String password, BasicCallback callback) {
        ImServer.register(userName, password, callback);
    }

    /** The logged-in user's profile, or null when nobody is logged in. */
    public static UserInfo getMyInfo() {
        return ImServer.myInfo();
    }

    /** Uploads the given field of info as the logged-in user's profile. */
    public static void updateMyInfo(UserInfo.Field updateField, UserInfo info, BasicCallback callback) {
        ImServer.updateMyInfo(updateField, info, callback);
    }

    /** Null when there is no such conversation or nobody is logged in; appKey is not used. */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return ImServer.singleConversation(userName, false);
    }

    /** Null when there is no such conversation or nobody is logged in. */
    public static Conversation getChatRoomConversation(long roomID) {
        return ImServer.chatRoomConversation(roomID, false);
    }

    /** A new list of single conversations, most recently active first; empty when logged out. */
    public static List<Conversation> getConversationList() {
        return ImServer.conversationList();
    }

    public static int getAllUnReadMsgCount() {
        return ImServer.allUnreadCount();
    }

    /**
     * Sends a message made by Conversation.createSendMessage; its send-complete callback is told
     * the outcome. A null message is ignored.
     */
    public static void sendMessage(Message message) {
        if (message != null) {
            ImServer.send(message);
        }
    }

    /** The app never enters a conversation, so there is nothing to leave. */
    public static void exitConversation() {
    }
}
