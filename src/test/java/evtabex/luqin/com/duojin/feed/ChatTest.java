/*
 * Sends a message to a peer and receives its reply through StandIn, then checks both in the chat
 * screen and in the conversation list fragment, which is hosted on its own blank activity. StandIn
 * is reset after the session so that only the peer added here exists, and the main screen must
 * sign the IM user in before the chat opens.
 */
package evtabex.luqin.com.duojin.feed;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.jpush.im.android.api.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.main.view.MainActivity;
import evtabex.luqin.com.duojin.main.view.MessageConversationListFragment;
import evtabex.luqin.com.duojin.peer.view.PeerChatActivity;

import static org.junit.Assert.assertTrue;

public class ChatTest extends FeedTestBase {

    @Test
    public void sentMessageShowsInTheChatAndInTheConversationList() {
        session("13800000001");
        StandIn.reset();
        StandIn.addUser("m1003", "", "名包汇");
        open(MainActivity.class, null); // registers and signs in the IM user
        waitFor(() -> "m1001".equals(StandIn.currentUser()));
        // start takes its extras as key, value pairs; the chat gets the peer id, an empty app key
        // and the title.
        PeerChatActivity chat = start(PeerChatActivity.class, "target_id", "m1003", "target_app_key", "", "title", "名包汇");
        ((EditText) chat.findViewById(R.id.etContent)).setText("你好，Speedy 25 还在吗");
        chat.findViewById(R.id.btnSend).performClick();
        StandIn.deliverFrom("m1003", "在的，欢迎来看");
        // settle lets the send and the delivered reply run before the list is laid out and read.
        settle();
        RecyclerView messages = laidOut(chat.findViewById(R.id.rvList));
        assertTrue(texts(messages).contains("你好，Speedy 25 还在吗"));
        assertTrue(texts(messages).contains("在的，欢迎来看"));

        // A bare FragmentActivity hosts the list fragment so it is checked on its own; commitNow
        // adds it synchronously, before the view lookup.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MessageConversationListFragment.Companion.getInstance("聊天消息")).commitNow();
        RecyclerView conversations = laidOut(host.findViewById(R.id.rvList));
        assertTrue(texts(conversations).contains("名包汇"));
        // The conversation row shows the peer's nickname and the latest message, which is the
        // reply.
        assertTrue(texts(conversations).contains("在的，欢迎来看"));
    }
}
