/** Stand-in for JMessage (Jiguang IM, not served for this API): hooks for tests to drive the in-memory IM. */
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.ImServer;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * Not part of the JMessage API. The device has one logged-in user; other users exist only as
 * accounts on the in-memory server, and these hooks act for them. Events and callbacks are posted
 * to the main looper, so a Robolectric test idles it to see them.
 */
public final class StandIn {

    private StandIn() {
    }

    /**
     * Forgets every user, conversation, room, registered receiver and pending callback; call it
     * before starting the screens under test.
     */
    public static void reset() {
        ImServer.reset();
    }

    /**
     * Registers userName with password (replacing the password if already registered) and sets
     * its nickname; returns the server's record, whose extras tests may set.
     */
    public static UserInfo addUser(String userName, String password, String nickname) {
        return ImServer.addUser(userName, password, nickname);
    }

    /** Logs userName in at once without a callback, registering it with password "" if needed. */
    public static void loginAs(String userName) {
        ImServer.loginAs(userName);
    }

    /** The logged-in user's name, or null. */
    public static String currentUser() {
        return ImServer.currentUser();
    }

    /** Gives userName an avatar read from a local image file. */
    public static void setAvatar(String userName, String imagePath) {
        ImServer.setAvatar(userName, imagePath);
    }

    /**
     * fromUser sends text to the logged-in user: stored in both users' conversations, the
     * logged-in user's unread count goes up and registered receivers get a MessageEvent. Throws
     * IllegalStateException when nobody is logged in.
     */
    public static Message deliverFrom(String fromUser, String text) {
        return ImServer.deliverFrom(fromUser, new TextContent(text));
    }

    /** As deliverFrom(String, String), with any content (e.g. a CustomContent). */
    public static Message deliverFrom(String fromUser, MessageContent content) {
        return ImServer.deliverFrom(fromUser, content);
    }

    /**
     * fromUser says text in roomId. Returns true when the logged-in user has entered the room and
     * so gets a ChatRoomMessageEvent; false otherwise.
     */
    public static boolean deliverToChatRoom(long roomId, String fromUser, String text) {
        return ImServer.deliverToChatRoom(roomId, fromUser, new TextContent(text));
    }

    public static boolean isInChatRoom(long roomId, String userName) {
        return ImServer.isInChatRoom(roomId, userName);
    }
}
