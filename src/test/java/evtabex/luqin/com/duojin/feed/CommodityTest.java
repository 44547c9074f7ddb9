package evtabex.luqin.com.duojin.feed;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.main.view.MainCommodityFragment;
import evtabex.luqin.com.duojin.peer.view.PeerScreenActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The goods page of the feed tab (J11's page): its test through MainActivity comes with the main screen. */
public class CommodityTest extends FeedTestBase {

    @Test
    public void peerGoodsPageListsOtherSellersGoodsAndTheFilterScreenNarrowsIt() {
        session("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MainCommodityFragment.Companion.getInstance("商品")).commitNow();
        waitForRequests(DjUrl.findCircleList, 1);
        RecyclerView goods = laidOut(host.findViewById(R.id.rvList));
        assertEquals(3, goods.getAdapter().getItemCount());
        assertTrue(texts(goods).contains("名包汇"));

        host.findViewById(R.id.ivScreen).performClick();
        PeerScreenActivity screen = next(host, PeerScreenActivity.class);
        ((EditText) screen.findViewById(R.id.et_key)).setText("香奈儿");
        screen.findViewById(R.id.tv_submit).performClick();
        waitForRequests(DjUrl.findCircleList, 2);
        assertEquals("香奈儿", backend.last(DjUrl.findCircleList).str("keyword"));
        assertEquals(1, laidOut(goods).getAdapter().getItemCount());
        assertTrue(texts(goods).contains("香奈儿 全新 香奈儿 2.55 经典款"));
    }
}
