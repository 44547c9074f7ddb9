/*
 * Exercises a peer's shop, following, paged goods, the qualification image viewer and peer search,
 * each after a seeded session. The shop loads its home info first, and the goods tab loads
 * findCircleList for the shop's member. Load more is driven by touch events through pullUp. One
 * test makes the backend fail findCircleList with status 500 and checks that the page number does
 * not move past the failed page.
 */
package evtabex.luqin.com.duojin.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.dynamic.view.MyFollowActivity;
import evtabex.luqin.com.duojin.dynamic.view.ShopMineSeniorityActivity;
import evtabex.luqin.com.duojin.dynamic.view.ShopSeniorityActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.peer.view.PeerProDetailActivity;
import evtabex.luqin.com.duojin.peer.view.PeerSearchActivity;
import evtabex.luqin.com.duojin.peer.view.PeerShopActivity;
import standin.server.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PeerTest extends FeedTestBase {

    @Test
    public void peerShopShowsItsGoodsAndFollowingListsItUnderMyFollows() {
        session("13800000001");
        PeerShopActivity shop = start(PeerShopActivity.class, "uuid", "m1003");
        waitForRequests(DjUrl.getHomeInfo, 1);
        assertEquals("名包汇", ((TextView) shop.findViewById(R.id.tv_shopname)).getText().toString());
        find(shop.findViewById(R.id.stlBar), "商品").performClick();
        waitForRequests(DjUrl.findCircleList, 1);
        assertEquals("m1003", backend.last(DjUrl.findCircleList).str("member_seller_uuid"));
        // The goods list lives in the fragment tagged goods, so it is reached through the fragment
        // manager.
        RecyclerView goods = shop.getSupportFragmentManager().findFragmentByTag("goods").getView().findViewById(R.id.rvList);
        assertTrue(texts(laidOut(goods)).contains("路易威登 95新 路易威登 Speedy 25"));

        TextView follow = shop.findViewById(R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        waitForRequests(DjUrl.attention, 1);
        assertEquals("m1003", backend.last(DjUrl.attention).str("attention_member_uuid"));
        // The follow button's label changes once the attention request has been sent.
        assertEquals("取消关注", follow.getText().toString());

        MyFollowActivity follows = start(MyFollowActivity.class);
        // My follows loads through getList and should list the peer that was just followed.
        waitForRequests(DjUrl.getList, 1);
        assertTrue(texts(laidOut(follows.findViewById(R.id.rlList))).contains("名包汇"));
    }

    @Test
    public void failedLoadMoreOfAPeersGoodsAsksForTheSamePageAgain() {
        session("13800000001");
        PeerShopActivity shop = start(PeerShopActivity.class, "uuid", "m1003");
        waitForRequests(DjUrl.getHomeInfo, 1);
        find(shop.findViewById(R.id.stlBar), "商品").performClick();
        waitForRequests(DjUrl.findCircleList, 1);
        View page = shop.getSupportFragmentManager().findFragmentByTag("goods").getView();
        RecyclerView goods = laidOut(page.findViewById(R.id.rvList));
        assertTrue(texts(goods).contains("路易威登 95新 路易威登 Speedy 25"));

        // From here on, every findCircleList returns 500. The first pull up asks for page 2 and
        // fails, so the second must ask for page 2 again, not page 3.
        backend.on(DjUrl.findCircleList, req -> Reply.status(500));
        pullUp(page, goods);
        waitForRequests(DjUrl.findCircleList, 2);
        assertEquals("2", backend.last(DjUrl.findCircleList).str("page"));
        pullUp(page, goods);
        waitForRequests(DjUrl.findCircleList, 3);
        assertEquals("2", backend.last(DjUrl.findCircleList).str("page"));
    }

    @Test
    public void qualificationViewerPagesToAnImageScrolledOutOfTheGrid() {
        session("13800000001");
        // Forty images, so the last one lies beyond the rows the grid lays out.
        ArrayList<String> images = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            images.add("https://img.marketplace.example/cert" + i + ".jpg");
        }
        Intent intent = new Intent().putStringArrayListExtra("img", images).putExtra("type", "1");
        // The peer's and the member's own qualification screens take the same img list and type
        // extra, and must behave alike.
        for (Activity a : new Activity[]{open(ShopSeniorityActivity.class, intent), open(ShopMineSeniorityActivity.class, intent)}) {
            laidOut(a.findViewById(R.id.rvList)).getChildAt(0).performClick();
            ViewGroup viewer = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            ((ViewPager) viewer.getChildAt(0)).setCurrentItem(39);
            assertTrue(texts(viewer).contains("40/40"));
        }
    }

    /** Scrolls the list to its end, then drags the refresh layout up past it and lets go: a load more. */
    private static void pullUp(View layout, RecyclerView list) {
        // Scrolling 10000 pixels reaches the end of any shorter list, so the drag that follows
        // counts as a load more, not a refresh.
        list.scrollBy(0, 10000);
        long t = SystemClock.uptimeMillis();
        // Down at y 900, a small move to 850, a long move to 100, then release there. Every event
        // uses x 100 and time t, and goes to the refresh layout, not the list.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 850}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    @Test
    public void searchFindsPeerGoodsAndOpensTheirDetail() {
        session("13800000001");
        PeerSearchActivity search = start(PeerSearchActivity.class);
        // An empty key only shows a toast; the zero count confirms no search was sent.
        search.findViewById(R.id.tvSearch).performClick();
        assertEquals("请输入关键字", lastToast());
        assertEquals(0, backend.requests(DjUrl.findCircleList).size());

        ((EditText) search.findViewById(R.id.et_key)).setText("香奈儿");
        search.findViewById(R.id.tvSearch).performClick();
        waitForRequests(DjUrl.findCircleList, 1);
        RecyclerView list = laidOut(search.findViewById(R.id.rvList));
        // Only one product matches the key.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.tvLook).performClick();

        PeerProDetailActivity detail = next(search, PeerProDetailActivity.class);
        waitForRequests(DjUrl.productGet, 1);
        assertEquals("香奈儿 2.55 经典款", ((TextView) detail.findViewById(R.id.tv_pro_name)).getText().toString());
        assertEquals("名包汇", ((TextView) detail.findViewById(R.id.tv_shop_name)).getText().toString());
        // Opening the detail also sends an event request with type 2.
        assertEquals("2", backend.last(DjUrl.event).str("type"));
    }
}
