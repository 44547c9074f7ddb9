package evtabex.luqin.com.duojin.feed;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.dynamic.view.MyFollowActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.peer.view.PeerProDetailActivity;
import evtabex.luqin.com.duojin.peer.view.PeerSearchActivity;
import evtabex.luqin.com.duojin.peer.view.PeerShopActivity;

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
        RecyclerView goods = shop.getSupportFragmentManager().findFragmentByTag("goods").getView().findViewById(R.id.rvList);
        assertTrue(texts(laidOut(goods)).contains("路易威登 95新 路易威登 Speedy 25"));

        TextView follow = shop.findViewById(R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        waitForRequests(DjUrl.attention, 1);
        assertEquals("m1003", backend.last(DjUrl.attention).str("attention_member_uuid"));
        assertEquals("取消关注", follow.getText().toString());

        MyFollowActivity follows = start(MyFollowActivity.class);
        waitForRequests(DjUrl.getList, 1);
        assertTrue(texts(laidOut(follows.findViewById(R.id.rlList))).contains("名包汇"));
    }

    @Test
    public void searchFindsPeerGoodsAndOpensTheirDetail() {
        session("13800000001");
        PeerSearchActivity search = start(PeerSearchActivity.class);
        search.findViewById(R.id.tvSearch).performClick();
        assertEquals("请输入关键字", lastToast());
        assertEquals(0, backend.requests(DjUrl.findCircleList).size());

        ((EditText) search.findViewById(R.id.et_key)).setText("香奈儿");
        search.findViewById(R.id.tvSearch).performClick();
        waitForRequests(DjUrl.findCircleList, 1);
        RecyclerView list = laidOut(search.findViewById(R.id.rvList));
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.tvLook).performClick();

        PeerProDetailActivity detail = next(search, PeerProDetailActivity.class);
        waitForRequests(DjUrl.productGet, 1);
        assertEquals("香奈儿 2.55 经典款", ((TextView) detail.findViewById(R.id.tv_pro_name)).getText().toString());
        assertEquals("名包汇", ((TextView) detail.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("2", backend.last(DjUrl.event).str("type"));
    }
}
