/*
 * Drives the order manager and its follow-on screens against the recording backend, one flow per
 * test: listing the four status tabs, opening details and tracking, deleting an offline order,
 * changing a price and cancelling, shipping by express, accepting a credit sale and recording an
 * offline sale. Each test asserts both on what the screens show and on the parameters of the last
 * request to each endpoint. Screens started normally are reached with next. Screens started for a
 * result are found with forResult, and their result is handed back by hand with receiveResult.
 * Lists are read by binding rows through their adapters, so the checks see the texts a row would
 * show.
 */
package evtabex.luqin.com.duojin.orders;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.AddOrderActivity;
import evtabex.luqin.com.duojin.activity.ChangeOrderPriceActivity;
import evtabex.luqin.com.duojin.activity.OrderDetailsActivity;
import evtabex.luqin.com.duojin.activity.OrderManagerActivity;
import evtabex.luqin.com.duojin.activity.OrderShippedActivity;
import evtabex.luqin.com.duojin.activity.QueryExpressActivity;
import evtabex.luqin.com.duojin.activity.SelectExpressActivity;
import evtabex.luqin.com.duojin.activity.SelectProActivity;
import evtabex.luqin.com.duojin.activity.ShippedActivity;
import evtabex.luqin.com.duojin.fragment.OrderAuthFragment;
import evtabex.luqin.com.duojin.fragment.OrderShippedFragment;
import evtabex.luqin.com.duojin.fragment.OrderToBePaidFragment;
import evtabex.luqin.com.duojin.fragment.OrderToBeShippedFragment;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.main.view.MainActivity;
import standin.server.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends OrderScreensTest {
    /**
     * Set by openOrders before every test; tab looks up the fragments through this activity's
     * support fragment manager.
     */
    private OrderManagerActivity orders;

    @Before
    public void openOrders() {
        loginAs("13800000001");
        orders = open(OrderManagerActivity.class, null);
        // All four adapters must exist before a test starts, because rowTexts of a tab without an
        // adapter returns an empty list instead of failing, which would make contains checks fail
        // for the wrong reason.
        waitFor(() -> tab(orders, OrderToBePaidFragment.class).getAdapter() != null
                && tab(orders, OrderAuthFragment.class).getAdapter() != null
                && tab(orders, OrderToBeShippedFragment.class).getAdapter() != null
                && tab(orders, OrderShippedFragment.class).getAdapter() != null);
    }

    /** The four tabs list the orders of status 0 to 3; an unpaid order opens its detail. */
    @Test
    public void tabsListOrdersByStatusAndAnUnpaidOneOpensItsDetail() {
        // Collects the status parameter of every orderList request. containsAll ignores order and
        // repeats, so this only proves that each of 0 to 3 was asked for at least once.
        List<String> statuses = new ArrayList<>();
        for (Req r : backend.requests(DjUrl.orderList)) {
            statuses.add(r.str("status"));
        }
        assertTrue(statuses.containsAll(java.util.Arrays.asList("0", "1", "2", "3")));
        // Each tab is checked for texts from the orders of its own status; rowTexts gathers the
        // texts of every row, so a match may come from any row.
        assertTrue(rowTexts(tab(orders, OrderToBePaidFragment.class)).contains("劳力士 日志型 36mm"));
        assertTrue(rowTexts(tab(orders, OrderAuthFragment.class)).contains("买家分期资料审核中"));
        List<String> toShip = rowTexts(tab(orders, OrderToBeShippedFragment.class));
        assertTrue(toShip.contains("香奈儿 CF 小号 黑金") && toShip.contains("卡地亚 LOVE 手镯"));
        List<String> shipped = rowTexts(tab(orders, OrderShippedFragment.class));
        assertTrue(shipped.contains("退款处理中") && shipped.contains("路易威登 Neverfull 中号"));

        // Row 0 is bound through the adapter and passed as the clicked view with position and id
        // 0, so the fragment's item listener receives the first unpaid order.
        ListView unpaid = tab(orders, OrderToBePaidFragment.class);
        unpaid.performItemClick(row(unpaid, 0), 0, 0);
        OrderDetailsActivity detail = next(orders, OrderDetailsActivity.class);
        waitFor(() -> texts(detail).contains("劳力士 日志型 36mm"));
        // The detail screen loads the order through DjUrl.get using the uuid of the row that was
        // tapped.
        assertEquals("o2001", backend.last(DjUrl.get).str("order_uuid"));
        List<String> shown = texts(detail);
        // The total is matched as one whole string, spaces and currency sign included, so any
        // change to that label's format breaks the check.
        assertTrue(shown.contains("合计金额:     ¥52000"));
        assertEquals("取消订单", ((TextView) detail.findViewById(R.id.tv_cancel)).getText().toString());
    }

    /** A shipped order's track opens the carrier's page; an offline order is deleted from its detail. */
    @Test
    public void shippedOrdersShowTheirTrackAndAnOfflineOneCanBeDeleted() {
        // The first shipped row is an express order; its detail screen lists the tracking entries
        // in its own lv_list.
        ListView shipped = tab(orders, OrderShippedFragment.class);
        shipped.performItemClick(row(shipped, 0), 0, 0);
        OrderShippedActivity detail = next(orders, OrderShippedActivity.class);
        ListView track = detail.findViewById(R.id.lv_list);
        waitFor(() -> track.getAdapter() != null);
        // click idles the main looper first, so the debounced tv_look listener accepts the tap.
        click(row(track, 0).findViewById(R.id.tv_look));
        QueryExpressActivity page = next(detail, QueryExpressActivity.class);
        // Only the URL last loaded into the WebView is checked, and only for the tracking number.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv_view)).getLastLoadedUrl().contains("SF1002003004"));

        // Row 1 of the same tab is an offline order. It opens the same detail class, which shows
        // the offline label and the delete action.
        shipped.performItemClick(row(shipped, 1), 1, 1);
        OrderShippedActivity offline = next(orders, OrderShippedActivity.class);
        waitFor(() -> texts(offline).contains("线下订单"));
        click(offline.findViewById(R.id.tv_detele));
        // The manager's shipped list, read at the start of the test, is refreshed after the
        // delete; the wait ends once the deleted order's name is gone from its rows.
        waitFor(() -> !rowTexts(shipped).contains("劳力士 日志型 36mm"));
        assertEquals("o2006", backend.last(DjUrl.delOffline).str("order_uuid"));
        assertEquals("删除成功", lastToast());
    }

    /** A new price reaches modifyPrice and the unpaid list; a confirmed cancel empties the tab. */
    @Test
    public void changingThePriceAndCancellingAnUnpaidOrder() {
        ListView unpaid = tab(orders, OrderToBePaidFragment.class);
        // tv_change in an unpaid row opens the price screen, which shows the current price with a
        // full-width yen sign.
        click(row(unpaid, 0).findViewById(R.id.tv_change));
        ChangeOrderPriceActivity change = next(orders, ChangeOrderPriceActivity.class);
        assertTrue(texts(change).contains("￥52000"));
        ((EditText) change.findViewById(R.id.et_price)).setText("50000");
        click(change.findViewById(R.id.tv_confirm));
        // The new price appears in the unpaid row only after modifyPrice has answered and the list
        // has reloaded, so this wait also covers the round trip.
        waitFor(() -> rowTexts(unpaid).contains("￥50000"));
        assertEquals("o2001", backend.last(DjUrl.modifyPrice).str("order_uuid"));
        assertEquals("50000", backend.last(DjUrl.modifyPrice).str("price"));
        assertEquals("更改成功", lastToast());
        assertTrue(change.isFinishing());

        // tv_cancel in the row asks for confirmation in a MaterialDialog; the cancel request is
        // sent only after the positive button is tapped.
        click(row(unpaid, 0).findViewById(R.id.tv_cancel));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(confirm.getActionButton(DialogAction.POSITIVE));
        // The unpaid tab held one order, so its adapter count falls to 0 once the cancel has gone
        // through.
        waitFor(() -> unpaid.getAdapter().getCount() == 0);
        assertEquals("1", backend.last(DjUrl.cancel).str("type"));
        assertEquals("取消订单成功", lastToast());
    }

    /** A carrier and a tracking number reach delivery; the order moves from 待出库 to 已出库. */
    @Test
    public void shippingAnOrderByExpress() {
        // Row 1 of the to-be-shipped tab is the express order; row 0 is the instalment order,
        // which the credit-sale test uses.
        ListView toShip = tab(orders, OrderToBeShippedFragment.class);
        click(row(toShip, 1).findViewById(R.id.tv_change));
        // The ship button first raises a dialog, and confirming it starts ShippedActivity.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        ShippedActivity shipped = next(orders, ShippedActivity.class);
        click(shipped.findViewById(R.id.tv_company));
        // forResult drains the started-for-result intents until it finds one aimed at the express
        // picker; pick is kept so the result can be routed back to it.
        Intent pick = forResult(shipped, SelectExpressActivity.class);
        SelectExpressActivity express = next(shipped, SelectExpressActivity.class);
        ListView companies = express.findViewById(R.id.lv_list);
        waitFor(() -> companies.getAdapter() != null);
        companies.performItemClick(row(companies, 0), 0, 0);
        assertTrue(express.isFinishing());
        // The picker finished with a result, and handing that result back fills the carrier label.
        shadowOf(shipped).receiveResult(pick, shadowOf(express).getResultCode(), shadowOf(express).getResultIntent());
        assertEquals("顺丰速运", ((TextView) shipped.findViewById(R.id.tv_company)).getText().toString());

        // With a carrier but no tracking number, the screen only shows a toast; settle lets
        // pending work run so the check that no delivery request was sent is meaningful.
        click(shipped.findViewById(R.id.tv_confirm));
        settle();
        assertEquals("请填写完整的物流信息", lastToast());
        assertEquals(0, backend.requests(DjUrl.delivery).size());

        ((EditText) shipped.findViewById(R.id.et_number)).setText("SF7654321");
        click(shipped.findViewById(R.id.tv_confirm));
        waitFor(() -> !rowTexts(toShip).contains("香奈儿 CF 小号 黑金"));
        Req sent = backend.last(DjUrl.delivery);
        assertEquals("o2003", sent.str("order_uuid"));
        // delivery_co carries the carrier's code, not the name shown on screen.
        assertEquals("shunfeng", sent.str("delivery_co"));
        assertEquals("SF7654321", sent.str("delivery_num"));
        assertEquals("发货成功", lastToast());

        // A new manager instance loads the tabs afresh, which shows the backend moved the order to
        // shipped, not just the old screen's list.
        OrderManagerActivity again = open(OrderManagerActivity.class, null);
        waitFor(() -> rowTexts(tab(again, OrderShippedFragment.class)).contains("香奈儿 CF 小号 黑金"));
    }

    /** An instalment order asks for the credit sale first; accepting it sends confirmCredit. */
    @Test
    public void acceptingTheCreditSaleOfAnInstalmentOrder() {
        // Row 0 is the instalment order; its ship button shows the credit terms instead of
        // shipping straight away.
        ListView toShip = tab(orders, OrderToBeShippedFragment.class);
        click(row(toShip, 0).findViewById(R.id.tv_change));
        // The terms dialog appears only after getCreditOrderList has answered, hence the wait
        // before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog terms = ShadowDialog.getLatestDialog();
        assertEquals(DjUrl.finance_url.replace("https://", ""), backend.last(DjUrl.getCreditOrderList).host);
        // The credit lookup is keyed by the order number in order_id, while confirmCredit sends
        // order_uuid.
        assertEquals("DJ20261203002", backend.last(DjUrl.getCreditOrderList).str("order_id"));
        assertTrue(texts(terms.getWindow().getDecorView()).contains("6期"));
        click(terms.findViewById(R.id.tv_affirm));
        waitForRequests(DjUrl.confirmCredit, 1);
        assertEquals("o2004", backend.last(DjUrl.confirmCredit).str("order_uuid"));
        assertEquals("赊销成功", lastToast());
    }

    /**
     * An offline order for a product picked in SelectProActivity (one out of stock: its
     * warning first) and a customer phone reaches submitOffline and counts in the studio's sales;
     * without a phone nothing is sent.
     */
    @Test
    public void recordingAnOfflineOrder() {
        // iv_message on this screen opens the add-order screen.
        click(orders.findViewById(R.id.iv_message));
        AddOrderActivity add = next(orders, AddOrderActivity.class);
        // Checks run in this order: phone first, then product. Each refusal is a toast with no
        // submitOffline request.
        click(add.findViewById(R.id.tv_save));
        settle();
        assertEquals("请输入顾客手机号", lastToast());
        assertEquals(0, backend.requests(DjUrl.submitOffline).size());
        ((EditText) add.findViewById(R.id.et_userphone)).setText("13700000001");
        click(add.findViewById(R.id.tv_save));
        settle();
        assertEquals("请选择商品", lastToast());
        assertEquals(0, backend.requests(DjUrl.submitOffline).size());

        click(add.findViewById(R.id.rl_selectpro));
        Intent pick = forResult(add, SelectProActivity.class);
        // SelectProActivity is opened with the captured intent, so it receives the extras the add
        // screen passed.
        SelectProActivity select = open(SelectProActivity.class, pick);
        ListView products = select.findViewById(R.id.lv_list);
        waitFor(() -> products.getAdapter() != null);
        // The product row is found by its text, not by position, since the order of the product
        // list is not fixed here.
        int bag = rowIndex(products, "香奈儿 CF 小号 黑金");
        products.performItemClick(row(products, bag), bag, bag);
        // The picked product has zero stock, so confirming raises a warning dialog, and the pick
        // finishes only after its positive button is tapped.
        click(select.findViewById(R.id.tv_right));
        MaterialDialog noStock = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(noStock.getView()).contains("当前库存为0,确认后库存默认加1"));
        click(noStock.getActionButton(DialogAction.POSITIVE));
        assertTrue(select.isFinishing());
        shadowOf(add).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(texts(add).contains("香奈儿 CF 小号 黑金"));

        ((EditText) add.findViewById(R.id.et_userphone)).setText("13700000001");
        ((EditText) add.findViewById(R.id.et_price)).setText("35000");
        click(add.findViewById(R.id.tv_save));
        waitForRequests(DjUrl.submitOffline, 1);
        Req sent = backend.last(DjUrl.submitOffline);
        assertEquals("13700000001", sent.str("member_buyer_mobile"));
        // product_list is a JSON array inside the request body; its first element's product_uuid
        // is the picked product.
        assertEquals("p1003", sent.json().getAsJsonArray("product_list").get(0).getAsJsonObject().get("product_uuid").getAsString());
        assertEquals("35000", sent.str("amount_str"));
        assertEquals("1", sent.str("delivery_type"));
        assertEquals("添加成功", lastToast());
        assertTrue(add.isFinishing());

        // the sale counts in the studio's today figure: 25000.00 before (MainTabsTest)
        TextView today = tab(open(MainActivity.class, null), "工作室").getView().findViewById(R.id.tvSalesToday);
        waitFor(() -> "60000.00".equals(today.getText().toString()));
    }

    /**
     * Binds each row in turn and returns the first one whose texts contain the string; when none
     * matches it fails the test instead of returning -1.
     */
    private static int rowIndex(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
