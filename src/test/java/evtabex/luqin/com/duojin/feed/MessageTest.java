package evtabex.luqin.com.duojin.feed;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.main.view.MainMessageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab (J14's page): its test through MainActivity comes with the main screen. */
public class MessageTest extends FeedTestBase {

    @Test
    public void systemMessagesTabListsTheMembersMessages() {
        session("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainMessageFragment()).commitNow();
        settle();
        find(host.findViewById(R.id.stlBar), "系统消息").performClick();
        waitForRequests(DjUrl.message, 1);
        ListView list = host.findViewById(R.id.lv_list);
        shadowOf(list).populateItems();
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(texts(list).contains("您的店铺认证已通过审核"));
    }
}
