/** Stand-in for JMessage (Jiguang IM, not served for this API): the in-memory IM server behind the stand-in. */
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.api.BasicCallback;

/**
 * Not part of the JMessage API: the app goes through JMessageClient, ChatRoomManager and
 * Conversation, tests through cn.jpush.im.android.api.StandIn.
 *
 * Holds, in static memory, the accounts, every user's conversations, chat room members, the
 * logged-in user of this device and the registered event receivers. State changes happen at once
 * when a call is made; callbacks and events are posted to the main looper.
 */
public final class ImServer {

    /** The app sets no JMessage app key, so every user and conversation has this one. */
    public static final String APP_KEY = "";

    /** Response codes (the ones the app tests are 0 and 801003). */
    public static final int OK = 0;
    public static final String OK_MESSAGE = "Success";
    public static final int USER_NOT_EXIST = 801003;
    public static final int WRONG_PASSWORD = 801004;
    public static final int USER_EXISTS = 898001;
    public static final int NOT_LOGGED_IN = 871300;
    public static final int NOT_IN_CHAT_ROOM = 851003;
    public static final int FILE_NOT_FOUND = 871310;

    private static final String TAG = "JMessage";

    static final Object LOCK = new Object();

    /** Every known user by name; registered ones also have a password. */
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    /** Each user's conversations, in creation order. */
    private static final Map<String, List<Conversation>> conversations = new HashMap<>();
    private static final Map<Long, Set<String>> roomMembers = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();

    private static String current;
    private static UserInfo myInfo;
    private static int nextMessageId = 1;
    private static boolean debug;
    private static Handler handler;

    private ImServer() {
    }

    /* ------------------------------ threads and events ------------------------------ */

    /** Runs r on the main thread, after the current main-thread work. */
    public static void post(Runnable r) {
        Handler h;
        synchronized (LOCK) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            h = handler;
        }
        h.post(r);
    }

    static void result(final BasicCallback callback, final int code, final String message) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, message);
            }
        });
    }

    public static void setDebug(boolean on) {
        synchronized (LOCK) {
            debug = on;
        }
    }

    private static void log(String text) {
        if (debug) {
            Log.d(TAG, text);
        }
    }

    /** Registering the same receiver twice keeps one registration. */
    public static void registerReceiver(Object receiver) {
        synchronized (LOCK) {
            if (!receivers.contains(receiver)) {
                receivers.add(receiver);
            }
        }
    }

    public static void unregisterReceiver(Object receiver) {
        synchronized (LOCK) {
            receivers.remove(receiver);
        }
    }

    /**
     * On the main thread, calls every public onEvent / onEventMainThread method of the registered
     * receivers whose single parameter accepts the event. A receiver unregistered before then is
     * skipped.
     */
    static void postEvent(final Object event) {
        post(new Runnable() {
            @Override
            public void run() {
                List<Object> targets;
                synchronized (LOCK) {
                    targets = new ArrayList<>(receivers);
                }
                for (Object receiver : targets) {
                    synchronized (LOCK) {
                        if (!receivers.contains(receiver)) {
                            continue;
                        }
                    }
                    deliver(receiver, event);
                }
            }
        });
    }

    private static void deliver(Object receiver, Object event) {
        for (Method method : receiver.getClass().getMethods()) {
            String name = method.getName();
            if (!name.equals("onEvent") && !name.equals("onEventMainThread")) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !params[0].isInstance(event)) {
                continue;
            }
            try {
                method.setAccessible(true);
                method.invoke(receiver, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }

    /* ------------------------------ accounts ------------------------------ */

    /** The server's record for name, made (unregistered, no nickname) if unknown. */
    static UserInfo userInfo(String name) {
        synchronized (LOCK) {
            UserInfo info = users.get(name);
            if (info == null) {
                info = new UserInfo(name);
                users.put(name, info);
            }
            return info;
        }
    }

    /** Fails with USER_EXISTS when the name is already registered. */
    public static void register(String userName, String password, BasicCallback callback) {
        int code;
        String message;
        synchronized (LOCK) {
            if (passwords.containsKey(userName)) {
                code = USER_EXISTS;
                message = "user exist";
            } else {
                passwords.put(userName, password);
                userInfo(userName);
                code = OK;
                message = OK_MESSAGE;
            }
            log("register " + userName + ": " + code);
        }
        result(callback, code, message);
    }

    /**
     * Fails with USER_NOT_EXIST for an unregistered name and WRONG_PASSWORD for a wrong password.
     * On success the user replaces whoever was logged in.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        String message;
        synchronized (LOCK) {
            if (!passwords.containsKey(userName)) {
                code = USER_NOT_EXIST;
                message = "user not exist";
            } else if (!Objects.equals(passwords.get(userName), password)) {
                code = WRONG_PASSWORD;
                message = "invalid password";
            } else {
                logIn(userName);
                code = OK;
                message = OK_MESSAGE;
            }
            log("login " + userName + ": " + code);
        }
        result(callback, code, message);
    }

    private static void logIn(String userName) {
        current = userName;
        myInfo = userInfo(userName).copy();
    }

    /** The logged-in user's name, or null. */
    public static String currentUser() {
        synchronized (LOCK) {
            return current;
        }
    }

    /** The logged-in user's local copy of their profile, or null when logged out. */
    public static UserInfo myInfo() {
        synchronized (LOCK) {
            return myInfo;
        }
    }

    /** Uploads the given field of info to the logged-in user's server record. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        int code;
        String message;
        synchronized (LOCK) {
            if (current == null) {
                code = NOT_LOGGED_IN;
                message = "not logged in";
            } else {
                if (field == UserInfo.Field.nickname) {
                    userInfo(current).setNickname(info.getNickname());
                    myInfo.setNickname(info.getNickname());
                }
                if (field == UserInfo.Field.extras) {
                    userInfo(current).putExtras(info);
                    myInfo.putExtras(info);
                }
                code = OK;
                message = OK_MESSAGE;
            }
        }
        result(callback, code, message);
    }

    /** Registers userName (or resets its password) and sets its nickname. */
    public static UserInfo addUser(String userName, String password, String nickname) {
        synchronized (LOCK) {
            passwords.put(userName, password);
            UserInfo info = userInfo(userName);
            info.setNickname(nickname);
            return info;
        }
    }

    /** Logs userName in at once, registering it with password "" if it is not registered. */
    public static void loginAs(String userName) {
        synchronized (LOCK) {
            if (!passwords.containsKey(userName)) {
                passwords.put(userName, "");
            }
            logIn(userName);
        }
    }

    public static void setAvatar(String userName, String imagePath) {
        synchronized (LOCK) {
            userInfo(userName).setAvatar(imagePath);
        }
    }

    /* ------------------------------ conversations ------------------------------ */

    private static Conversation find(String owner, ConversationType type, String targetName,
                                     long roomId, boolean create) {
        List<Conversation> list = conversations.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(owner, list);
        }
        for (Conversation c : list) {
            if (c.type == type && Objects.equals(c.targetName, targetName) && c.roomId == roomId) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        Conversation c = new Conversation(owner, type, targetName, roomId, System.currentTimeMillis());
        list.add(c);
        return c;
    }

    /** The logged-in user's single conversation with userName; null when logged out or missing. */
    public static Conversation singleConversation(String userName, boolean create) {
        synchronized (LOCK) {
            if (current == null) {
                return null;
            }
            return find(current, ConversationType.single, userName, 0, create);
        }
    }

    /** The logged-in user's conversation in roomId; null when logged out or missing. */
    public static Conversation chatRoomConversation(long roomId, boolean create) {
        synchronized (LOCK) {
            if (current == null) {
                return null;
            }
            return find(current, ConversationType.chatroom, null, roomId, create);
        }
    }

    /** A new list of the logged-in user's single conversations, most recently active first. */
    public static List<Conversation> conversationList() {
        synchronized (LOCK) {
            List<Conversation> result = new ArrayList<>();
            if (current == null || !conversations.containsKey(current)) {
                return result;
            }
            for (Conversation c : conversations.get(current)) {
                if (c.type == ConversationType.single) {
                    result.add(c);
                }
            }
            Collections.sort(result, new Comparator<Conversation>() {
                @Override
                public int compare(Conversation a, Conversation b) {
                    return Long.compare(lastActive(b), lastActive(a));
                }
            });
            return result;
        }
    }

    private static long lastActive(Conversation c) {
        return c.messages.isEmpty() ? c.createTime : c.messages.get(c.messages.size() - 1).createTime;
    }

    /** Unread messages over the logged-in user's single conversations; 0 when logged out. */
    public static int allUnreadCount() {
        synchronized (LOCK) {
            int total = 0;
            for (Conversation c : conversationList()) {
                total += c.unread;
            }
            return total;
        }
    }

    /* ------------------------------ messages ------------------------------ */

    static Message newSendMessage(Conversation conversation, MessageContent content) {
        synchronized (LOCK) {
            Message message = new Message(nextMessageId++, conversation, userInfo(conversation.owner),
                    content, MessageDirect.send, System.currentTimeMillis());
            conversation.messages.add(message);
            return message;
        }
    }

    /**
     * Sends a message made by Conversation.createSendMessage. In a single chat the receiver gets a
     * copy in their conversation with the sender and one more unread message (and a MessageEvent
     * if the receiver is the logged-in user). In a chat room the sender must have entered the
     * room. The message's send-complete callback is told the outcome.
     */
    public static void send(Message message) {
        int code;
        String text;
        Message received = null;
        synchronized (LOCK) {
            Conversation conversation = message.conversation;
            if (current == null) {
                code = NOT_LOGGED_IN;
                text = "not logged in";
            } else if (conversation.type == ConversationType.single) {
                Conversation theirs = find(conversation.targetName, ConversationType.single,
                        conversation.owner, 0, true);
                Message copy = new Message(nextMessageId++, theirs, message.fromUser, message.content,
                        MessageDirect.receive, message.createTime);
                theirs.messages.add(copy);
                theirs.unread++;
                if (conversation.targetName.equals(current)) {
                    received = copy;
                }
                code = OK;
                text = OK_MESSAGE;
            } else if (members(conversation.roomId).contains(conversation.owner)) {
                code = OK;
                text = OK_MESSAGE;
            } else {
                code = NOT_IN_CHAT_ROOM;
                text = "not in the chat room";
            }
            log("send " + message.id + " from " + conversation.owner + ": " + code);
        }
        if (received != null) {
            postEvent(new MessageEvent(received));
        }
        result(message.onSendComplete, code, text);
    }

    /**
     * fromUser sends content to the logged-in user: it lands in both users' conversations, the
     * logged-in user's unread count goes up and the receivers get a MessageEvent.
     */
    public static Message deliverFrom(String fromUser, MessageContent content) {
        Message message;
        synchronized (LOCK) {
            if (current == null) {
                throw new IllegalStateException("no IM user is logged in");
            }
            long now = System.currentTimeMillis();
            UserInfo from = userInfo(fromUser);
            Conversation theirs = find(fromUser, ConversationType.single, current, 0, true);
            theirs.messages.add(new Message(nextMessageId++, theirs, from, content, MessageDirect.send, now));
            Conversation mine = find(current, ConversationType.single, fromUser, 0, true);
            message = new Message(nextMessageId++, mine, from, content, MessageDirect.receive, now);
            mine.messages.add(message);
            mine.unread++;
            log("deliver " + message.id + " from " + fromUser + " to " + current);
        }
        postEvent(new MessageEvent(message));
        return message;
    }

    /* ------------------------------ chat rooms ------------------------------ */

    private static Set<String> members(long roomId) {
        Set<String> set = roomMembers.get(roomId);
        if (set == null) {
            set = new HashSet<>();
            roomMembers.put(roomId, set);
        }
        return set;
    }

    /** Any room id is a room. Entering twice is fine; the callback gets the room conversation. */
    public static void enterChatRoom(long roomId, final RequestCallback<Conversation> callback) {
        final int code;
        final String text;
        final Conversation conversation;
        synchronized (LOCK) {
            if (current == null) {
                code = NOT_LOGGED_IN;
                text = "not logged in";
                conversation = null;
            } else {
                members(roomId).add(current);
                conversation = find(current, ConversationType.chatroom, null, roomId, true);
                code = OK;
                text = OK_MESSAGE;
            }
            log("enter chat room " + roomId + ": " + code);
        }
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, text, conversation);
                }
            });
        }
    }

    /** Leaving drops the user's room conversation; not being in the room gives NOT_IN_CHAT_ROOM. */
    public static void leaveChatRoom(long roomId, BasicCallback callback) {
        int code;
        String text;
        synchronized (LOCK) {
            if (current == null) {
                code = NOT_LOGGED_IN;
                text = "not logged in";
            } else if (!members(roomId).remove(current)) {
                code = NOT_IN_CHAT_ROOM;
                text = "not in the chat room";
            } else {
                Conversation c = find(current, ConversationType.chatroom, null, roomId, false);
                if (c != null) {
                    conversations.get(current).remove(c);
                }
                code = OK;
                text = OK_MESSAGE;
            }
            log("leave chat room " + roomId + ": " + code);
        }
        result(callback, code, text);
    }

    public static boolean isInChatRoom(long roomId, String userName) {
        synchronized (LOCK) {
            return members(roomId).contains(userName);
        }
    }

    /**
     * fromUser (put in the room if not there) says content in roomId. Only when the logged-in
     * user has entered the room does it reach them, as a ChatRoomMessageEvent; returns whether it
     * did.
     */
    public static boolean deliverToChatRoom(long roomId, String fromUser, MessageContent content) {
        Message message;
        synchronized (LOCK) {
            members(roomId).add(fromUser);
            if (current == null || !members(roomId).contains(current)) {
                return false;
            }
            Conversation mine = find(current, ConversationType.chatroom, null, roomId, true);
            message = new Message(nextMessageId++, mine, userInfo(fromUser), content,
                    MessageDirect.receive, System.currentTimeMillis());
            mine.messages.add(message);
            log("chat room " + roomId + " message from " + fromUser);
        }
        List<Message> messages = new ArrayList<>();
        messages.add(message);
        postEvent(new ChatRoomMessageEvent(messages));
        return true;
    }

    /* ------------------------------ reset ------------------------------ */

    /** Forgets every user, conversation, room, receiver and pending callback. */
    public static void reset() {
        synchronized (LOCK) {
            users.clear();
            passwords.clear();
            conversations.clear();
            roomMembers.clear();
            receivers.clear();
            current = null;
            myInfo = null;
            nextMessageId = 1;
            debug = false;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }
}
