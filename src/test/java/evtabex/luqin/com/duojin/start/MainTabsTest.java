/*
 * Drives the logged-in merchant's main screen through its feed, goods, messages and studio tabs,
 * and checks both what each shows and the requests it sends. Each test logs in, opens the main
 * screen, picks a tab with tab(), and for the feed tab picks an inner page with feedPage().
 * Requests are awaited by a running count per URL, so a later wait on the same URL must name a
 * higher number than the wait before it. Assertions then read fields of the last recorded request
 * from backend, and the laid-out rows through texts().
 */
package evtabex.luqin.com.duojin.start;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.EmployeeManagerActivity;
import evtabex.luqin.com.duojin.activity.InstalmentActivity;
import evtabex.luqin.com.duojin.activity.OrderManagerActivity;
import evtabex.luqin.com.duojin.activity.RefundManagerActivity;
import evtabex.luqin.com.duojin.activity.SelectBrandActivity;
import evtabex.luqin.com.duojin.activity.SelectClassActivity;
import evtabex.luqin.com.duojin.activity.StatisticsActivity;
import evtabex.luqin.com.duojin.activity.StockManagerActivity;
import evtabex.luqin.com.duojin.certification.view.MerchantCertificationExplainActivity;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.main.view.MainActivity;
import evtabex.luqin.com.duojin.peer.view.PeerScreenActivity;
import evtabex.luqin.com.duojin.revenue.view.RevenueManagerActivity;
import standin.server.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, for the seeded merchant. */
public class MainTabsTest extends MainScreenTest {

    /**
     * Logs in before opening because openMain only opens the activity and waits for the first
     * getPersonalInfo; the number picks the seeded merchant most tests here use.
     */
    private MainActivity main() {
        loginAs("13800000001");
        return openMain();
    }

    /** The page of the feed tab's inner pager showing the title. */
    private static Fragment feedPage(Fragment feedTab, String title) {
        // Clicks the label in the feed tab's title bar, then settles so the pager's current item
        // reflects the click before it is read.
        find(feedTab.getView().findViewById(R.id.tlTitle), title).performClick();
        settle();
        ViewPager inner = feedTab.getView().findViewById(R.id.vpView);
        // The cast ties this helper to a FragmentPagerAdapter; an inner pager with another adapter
        // type fails here with a ClassCastException.
        return ((FragmentPagerAdapter) inner.getAdapter()).getItem(inner.getCurrentItem());
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // The assertion message lists every text in the list, so a missing post shows what was
        // there instead.
        View v = find(laidOut(list), text);
        assertNotNull(texts(list).toString(), v);
        // Climbs from the matching text view to the child sitting directly under the RecyclerView,
        // so callers get the whole row and can find its other views, such as the like button and
        // count.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void theFeedListsThePostsAndALikeSendsZan() {
        // The post is found in a second row() call after the like, so the fresh count is read from
        // whatever view the list shows then, not from a view that may have been rebound; e.g. 12
        // likes before must read 13 after.
        Fragment feed = feedPage(tab(main(), "同行圈"), "动态");
        waitForRequests(DjUrl.dynamicList, 1);
        RecyclerView list = feed.getView().findViewById(R.id.rvDynamic);
        View post = row(list, "新到一批路易威登 Speedy 25，95新，欢迎同行咨询");
        String likes = ((TextView) post.findViewById(R.id.tv_zan)).getText().toString();
        post.findViewById(R.id.iv_zan).performClick();
        waitForRequests(DjUrl.zan, 1);
        // The zan request names the post by its uuid, d1 for this seeded post.
        assertEquals("d1", backend.last(DjUrl.zan).str("dynamic_uuid"));
        View liked = row(list, "新到一批路易威登 Speedy 25，95新，欢迎同行咨询");
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(((TextView) liked.findViewById(R.id.tv_zan)).getText().toString()));
    }

    @Test
    public void anUncertifiedMerchantJustLoggedInIsAskedToCertifyBeforeALike() {
        // A different merchant is logged in instead of calling main(); for this one the like is
        // refused on the client.
        loginAs("13800000002");
        Fragment feed = feedPage(tab(openMain(), "同行圈"), "动态");
        waitForRequests(DjUrl.dynamicList, 1);
        RecyclerView list = feed.getView().findViewById(R.id.rvDynamic);
        row(list, "新到一批路易威登 Speedy 25，95新，欢迎同行咨询").findViewById(R.id.iv_zan).performClick();
        // The refusal comes as a dialog before any request, so the backend records no zan request
        // at all.
        assertEquals("您还不是认证商户,请先去认证！", dialog().getContentView().getText().toString());
        assertTrue(backend.requests(DjUrl.zan).isEmpty());
    }

    @Test
    public void theGoodsTabListsPeerGoodsAndTheFilterNarrowsThem() {
        MainActivity main = main();
        Fragment goods = feedPage(tab(main, "同行圈"), "商品");
        waitForRequests(DjUrl.findCircleList, 1);
        RecyclerView list = laidOut(goods.getView().findViewById(R.id.rvList));
        // Three peer goods are listed before any filter is applied.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("名包汇"));

        // Each filter round reopens the filter screen from the goods page, and each submit sends
        // another findCircleList, so the waits climb 2, 3, 4, 5.
        goods.getView().findViewById(R.id.ivScreen).performClick();
        PeerScreenActivity screen = next(main, PeerScreenActivity.class);
        ((EditText) screen.findViewById(R.id.et_key)).setText("香奈儿");
        screen.findViewById(R.id.tv_submit).performClick();
        waitForRequests(DjUrl.findCircleList, 2);
        assertEquals("香奈儿", backend.last(DjUrl.findCircleList).str("keyword"));
        assertEquals(1, laidOut(list).getAdapter().getItemCount());

        // Two brands list the goods of either; after 清空, 箱包 › 手提包 lists the handbags.
        goods.getView().findViewById(R.id.ivScreen).performClick();
        screen = next(main, PeerScreenActivity.class);
        ((EditText) screen.findViewById(R.id.et_key)).setText("");
        screen.findViewById(R.id.rl_2).performClick();
        Activity brands = next(screen, SelectBrandActivity.class);
        waitForRequests(DjUrl.queryStatic, 1);
        // item(…, 1) is the second letter group and tap(…, 0) its first brand; the next line takes
        // a brand from the third group, so two brands across groups are selected.
        tap(item(brands.findViewById(R.id.lv_list), 1).findViewById(R.id.gv_brands), 0); // L: 劳力士
        tap(item(brands.findViewById(R.id.lv_list), 2).findViewById(R.id.gv_brands), 0); // X: 香奈儿
        brands.findViewById(R.id.tv_confirm).performClick();
        // Hands the brand screen's result back to the filter screen before it submits.
        answer(screen, brands);
        screen.findViewById(R.id.tv_submit).performClick();
        waitForRequests(DjUrl.findCircleList, 3);
        // Selected brands go out as one comma-joined uuid list, b1 then b3, and the list narrows
        // to the two goods of those brands.
        assertEquals("b1,b3", backend.last(DjUrl.findCircleList).str("brand_uuid"));
        assertEquals(2, laidOut(list).getAdapter().getItemCount());

        goods.getView().findViewById(R.id.ivScreen).performClick();
        // The wait for the fourth findCircleList right after tvClean shows clearing reloads the
        // list without a submit, so the category round starts from no filter.
        next(main, PeerScreenActivity.class).findViewById(R.id.tvClean).performClick();
        waitForRequests(DjUrl.findCircleList, 4);
        goods.getView().findViewById(R.id.ivScreen).performClick();
        screen = next(main, PeerScreenActivity.class);
        screen.findViewById(R.id.rl_1).performClick();
        Activity classes = next(screen, SelectClassActivity.class);
        // Categories load through queryStaticBySeller here, while the brand screen above loaded
        // through queryStatic.
        waitForRequests(DjUrl.queryStaticBySeller, 1);
        // The inner lv_list of the second category group holds its sub-categories; its first entry
        // is picked.
        tap(item(classes.findViewById(R.id.lv_list), 1).findViewById(R.id.lv_list), 0); // 箱包 › 手提包
        answer(screen, classes);
        screen.findViewById(R.id.tv_submit).performClick();
        waitForRequests(DjUrl.findCircleList, 5);
        // The single chosen sub-category is sent as category_uuid c21, leaving one good whose text
        // includes Speedy 25.
        assertEquals("c21", backend.last(DjUrl.findCircleList).str("category_uuid"));
        assertEquals(1, laidOut(list).getAdapter().getItemCount());
        assertTrue(texts(list).toString(), texts(list).toString().contains("Speedy 25"));
    }

    @Test
    public void theMessagesTabListsTheSystemMessages() {
        Fragment messages = tab(main(), "消息");
        find(messages.getView().findViewById(R.id.stlBar), "系统消息").performClick();
        waitForRequests(DjUrl.message, 1);
        ListView list = messages.getView().findViewById(R.id.lv_list);
        // Under Robolectric the ListView's rows are not created by itself; populateItems builds
        // them so texts() can read the message text, while getCount reads the adapter alone.
        shadowOf(list).populateItems();
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(texts(list).contains("您的店铺认证已通过审核"));
    }

    @Test
    public void theStudioShowsTheIncomeAndEachTileOpensItsScreen() {
        MainActivity main = main();
        View studio = tab(main, "工作室").getView();
        // Opening the studio tab sends getIndex and a second getPersonalInfo, after the first one
        // openMain already waited for.
        waitForRequests(DjUrl.getIndex, 1);
        waitForRequests(DjUrl.getPersonalInfo, 2);
        // the same sales as 销售统计 (StatisticsTest): ￥25000.00 today
        assertEquals("25000.00", ((TextView) studio.findViewById(R.id.tvSalesToday)).getText().toString());
        // The studio shows both figures as plain two-decimal strings, without a currency sign.
        assertEquals("85900.00", ((TextView) studio.findViewById(R.id.tvCumulativeAmount)).getText().toString());

        // Each pair maps a tile's view id to the activity its click must start.
        Object[][] tiles = {
                {R.id.ivExhibition, ExhibitionActivity.class}, {R.id.rlStock, StockManagerActivity.class},
                {R.id.rlOrder, OrderManagerActivity.class}, {R.id.rlRefund, RefundManagerActivity.class},
                {R.id.rlRevenue, RevenueManagerActivity.class}, {R.id.rlStatistics, StatisticsActivity.class},
                {R.id.rlClerk, EmployeeManagerActivity.class}, {R.id.rlInstalments, InstalmentActivity.class},
        };
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // start caused by its own tile's click.
        for (Object[] tile : tiles) {
            studio.findViewById((Integer) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(),
                    shadowOf((Activity) main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutTheShopsInfoTheInstalmentTileAsksForCertification() {
        // Every getPersonalInfo call answers 500, so the shop info never arrives.
        backend.on(DjUrl.getPersonalInfo, req -> Reply.status(500));
        MainActivity main = main();
        View studio = tab(main, "工作室").getView();
        // Waiting for the studio's second getPersonalInfo lets its failed reply be handled before
        // the tile is tapped, so the tile opens the certification explanation instead of the
        // instalment screen.
        waitForRequests(DjUrl.getPersonalInfo, 2);
        studio.findViewById(R.id.rlInstalments).performClick();
        assertEquals(MerchantCertificationExplainActivity.class.getName(),
                shadowOf((Activity) main).getNextStartedActivity().getComponent().getClassName());
    }
}
