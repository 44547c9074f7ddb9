/*
 * Checks the fair page in a WebView and the methods the app gives it as the "android" JavaScript
 * object. The calls add goods, open a chat with or without a product, and start a payment. The
 * page is loaded only after the IM user is signed in through the main screen. Calls go through
 * reflection on that object, and each is followed by settle so its effects land before the started
 * intent or toast is read.
 */
package evtabex.luqin.com.duojin.exhibition;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;

import cn.jpush.im.android.api.StandIn;
import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.AddProActivity;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionActivity;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionMessageActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.main.view.MainActivity;
import evtabex.luqin.com.duojin.peer.view.PeerChatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 fair: its page and what the page asks of the app through the "android" object. */
public class FairScreenTest extends FairTest {
    private ExhibitionActivity fair;
    private WebView web;

    private void openFair() {
        enterFair("13800000001");
        // Registers the peer that the chat calls and the message test use.
        StandIn.addUser("m1003", "", "名包汇");
        open(MainActivity.class, null); // registers and signs in the IM user
        // The fair screen is opened only after the member is the IM user, since the chat calls
        // need it.
        waitFor(() -> "m1001".equals(StandIn.currentUser()));
        fair = open(ExhibitionActivity.class, null);
        web = webView(fair.findViewById(R.id.ff));
    }

    /** The page calls a method of the object the screen gave it as "android". */
    private void js(String method, String argument) throws ReflectiveOperationException {
        Object android = shadowOf(web).getJavascriptInterface("android");
        // Looks up a one-string method by name, so a missing or renamed method fails with a
        // reflection error.
        android.getClass().getMethod(method, String.class).invoke(android, argument);
        settle();
    }

    /**
     * Takes the last intent the fair screen tried to start and checks it targets the given
     * activity.
     */
    private Intent started(Class<?> type) {
        Intent intent = shadowOf(fair).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theFairPageLoadsForTheMemberAndItsCallsOpenTheAppsScreensAndPay() throws ReflectiveOperationException {
        openFair();
        // The page URL carries the member uuid and token after the fragment marker.
        assertEquals(URLConstant.WapURL() + "/exhibition_2019/#/?member_uuid=m1001&token=tk-m1001", shadowOf(web).getLastLoadedUrl());

        js("exhibitionAddGoods", "");
        Intent add = started(AddProActivity.class);
        assertEquals("exhibition", add.getStringExtra("type"));
        assertEquals("e1001", add.getStringExtra("exhibitionUuid"));

        js("contactIM", "{\"targetId\":\"m1003\",\"goods_uuid\":\"p2001\"}");
        // With a goods uuid, the product is fetched first and its name is passed to the chat.
        waitForRequests(DjUrl.productGet, 1);
        assertEquals("p2001", backend.last(DjUrl.productGet).str("product_uuid"));
        Intent chat = started(PeerChatActivity.class);
        assertEquals("m1003", chat.getStringExtra("target_id"));
        assertEquals("路易威登 Speedy 25", chat.getStringExtra("proName"));
        js("contactIM", "{\"targetId\":\"m1003\"}");
        // Without a goods uuid, no product is fetched and no product uuid is passed.
        assertEquals(null, started(PeerChatActivity.class).getStringExtra("proUuid"));

        // Makes the payment answer as failed, so the page's call must end in the failure toast
        // with the signed string passed on unchanged.
        PayTask.answerForTests = false;
        js("initiatePay", "{\"signedStr\":\"app_id=2026&biz_content=fair-order-o2007\",\"successCallbackUrl\":\"ok\",\"errorCallbackUrl\":\"err\"}");
        waitFor(() -> "支付失败".equals(lastToast()));
        assertTrue(PayTask.REQUESTED_ORDERS.contains("app_id=2026&biz_content=fair-order-o2007"));
    }

    @Test
    public void theMessagesTabListsTheIMConversationsAndOneOpensItsChat() {
        openFair();
        // A message from the peer gives the messages tab a conversation to list and open.
        StandIn.deliverFrom("m1003", "展位上那只包还在");
        fair.findViewById(R.id.tvMessage).performClick();
        ExhibitionMessageActivity messages = next(fair, ExhibitionMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rvList);
        assertTrue(rowTexts(list).contains("展位上那只包还在"));
        row(list, "展位上那只包还在").performClick();
        assertEquals("m1003", next(messages, PeerChatActivity.class).getIntent().getStringExtra("target_id"));
    }
}
