/*
 * Checks the fair's live room. The activity fetches liveChatInfo for the stored fair, plays its
 * stream and joins chat room ROOM as the signed-in IM user, while StandIn delivers other members'
 * messages into that room. openLive gives each test the same start, and its order matters: the
 * main screen signs the IM user in before the live screen opens, and the welcome row must show
 * before any message is delivered.
 */
package evtabex.luqin.com.duojin.exhibition;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;

import cn.jpush.im.android.api.StandIn;
import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.exhibition.adapter.ExhibitionLiveAdapter;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionLiveActivity;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionOtherWebActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.main.view.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live room: the stream and the chat room. */
public class LiveTest extends FairTest {
    /**
     * Id of the chat room the live room should join; tests check membership and deliver messages
     * against it.
     */
    private static final long ROOM = 20261201L;

    /**
     * Set by openLive before each test body reads it.
     */
    private ExhibitionLiveActivity live;
    private RecyclerView messages;

    private void openLive() {
        enterFair("13800000001");
        // enterFair has already reset StandIn, so this adds the peer that later sends messages,
        // under the nickname its rows should show.
        StandIn.addUser("m1003", "", "名包汇");
        open(MainActivity.class, null); // registers and signs in the IM user
        // Waits until StandIn reports m1001 as the current user, so the live screen opens with the
        // IM session in place.
        waitFor(() -> "m1001".equals(StandIn.currentUser()));
        live = open(ExhibitionLiveActivity.class, null);
        waitForRequests(DjUrl.liveChatInfo, 1);
        messages = live.findViewById(R.id.rvList);
        // The welcome row shows the room is joined and the list is bound; later waits look for
        // rows added after it.
        waitFor(() -> rowTexts(messages).contains("欢迎金品工作室进入直播间！"));
    }

    @Test
    public void theRoomPlaysItsStreamAndShowsTheChatRoomsMessages() {
        openLive();
        assertEquals("e1001", backend.last(DjUrl.liveChatInfo).str("exhibition_uuid"));
        StandardGSYVideoPlayer player = live.findViewById(R.id.videoPlayer);
        assertEquals("https://live.marketplace.example/fair/e1001.m3u8", player.getUrl());
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, player.getCurrentState());
        assertTrue(StandIn.isInChatRoom(ROOM, "m1001"));

        // Delivery is asserted before waiting for the row, so a failed delivery fails here instead
        // of timing out in waitFor.
        assertTrue(StandIn.deliverToChatRoom(ROOM, "m1003", "这只包还有货吗"));
        waitFor(() -> rowTexts(messages).contains("这只包还有货吗"));
        // The row shows the sender's nickname given to addUser, not the sender's id.
        assertTrue(texts(row(messages, "这只包还有货吗")).contains("名包汇"));

        // Sending with an empty input only shows a toast. After a successful send, the input is
        // cleared.
        live.findViewById(R.id.ivSend).performClick();
        assertEquals("不能发送空消息", lastToast());
        ((EditText) live.findViewById(R.id.etInput)).setText("有货，欢迎来展位看看");
        live.findViewById(R.id.ivSend).performClick();
        waitFor(() -> rowTexts(messages).contains("有货，欢迎来展位看看"));
        assertEquals("", ((EditText) live.findViewById(R.id.etInput)).getText().toString());

    }

    @Test
    public void aLinkInAMessageOpensInTheFairsWebScreen() {
        openLive();
        String link = "https://wap.marketplace.example/exhibition_2019/#/shop_details?other_member_uuid=m1003";
        StandIn.deliverToChatRoom(ROOM, "m1003", "看看我的展厅 " + link);
        waitFor(() -> rowTexts(messages).contains("看看我的展厅 " + link));
        TextView text = row(messages, "看看我的展厅 " + link).findViewById(R.id.tvMes);
        // the row turns the link into one that opens inside the app
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ExhibitionLiveAdapter.MyURLSpan.class);
        assertEquals(1, spans.length);
        // Calling onClick on the span directly opens the fair's web screen, with the whole link as
        // its url extra.
        spans[0].onClick(text);
        assertEquals(link, next(live, ExhibitionOtherWebActivity.class).getIntent().getStringExtra("url"));
    }
}
