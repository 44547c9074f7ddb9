/*
 * Covers the member's fair orders. The status tabs each reload the list with their own order
 * status; receipt is confirmed on a shipped order, details are opened, and an unpaid order is
 * cancelled. openOrders sets orders and list, which tab and the tests then use. Waits count list
 * requests, so every reload must arrive before rows are read.
 */
package evtabex.luqin.com.duojin.exhibition;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionOrderActivity;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionOrderDetailActivity;
import evtabex.luqin.com.duojin.http.DjUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My fair orders: the status tabs, confirming receipt, the details, cancelling an unpaid one. */
public class FairOrdersTest extends FairTest {

    private ExhibitionOrderActivity orders;
    private RecyclerView list;

    private void openOrders() {
        enterFair("13800000001");
        orders = open(ExhibitionOrderActivity.class, null);
        waitForRequests(DjUrl.orderList, 1);
        list = orders.findViewById(R.id.rvList);
    }

    /**
     * Selects a tab and checks it sent exactly one list request with the given status, for example
     * tab 3 sends status 2 and tab 4 sends status 3.
     */
    private void tab(int position, String orderStatus) {
        int before = backend.requests(DjUrl.orderList).size();
        ((TabLayout) orders.findViewById(R.id.tlBar)).getTabAt(position).select();
        waitForRequests(DjUrl.orderList, before + 1);
        assertEquals(before + 1, backend.requests(DjUrl.orderList).size()); // once, so each order shows once
        assertEquals(orderStatus, backend.last(DjUrl.orderList).str("order_status"));
    }

    @Test
    public void theTabsListTheFairOrdersByStatusAndConfirmingReceiptMovesOneToDone() {
        openOrders();
        // The first load asks for all fair orders of any status, so every status label appears.
        assertEquals("0", backend.last(DjUrl.orderList).str("type"));
        assertEquals("0", backend.last(DjUrl.orderList).str("exhibition_status"));
        assertTrue(rowTexts(list).containsAll(Arrays.asList("待付款", "待收货", "已完成", "已关闭")));

        tab(3, "2");
        View chanel = row(list, "香奈儿 2.55 经典款");
        assertEquals(Arrays.asList("待收货", "香奈儿", "95新", "香奈儿 2.55 经典款", "¥41000", "合计: ¥41000", "查看物流", "确认收货"),
                texts(chanel));
        // The second button of a shipped order confirms receipt; the dialog must be accepted
        // before the request is sent.
        chanel.findViewById(R.id.tvButton2).performClick();
        answer(DialogAction.POSITIVE);
        // Three list requests: the first load, the tab, and the reload after receipt is confirmed.
        waitForRequests(DjUrl.orderList, 3);
        assertEquals("o3001", backend.last(DjUrl.takeover).str("order_uuid"));
        assertEquals("m1001", backend.last(DjUrl.takeover).str("member_uuid"));
        assertEquals("确认收货成功", lastToast());
        // The only shipped order moved on, so the tab shows one empty-state row.
        assertTrue(rows(list).size() == 1 && rowTexts(list).contains("暂无数据"));

        tab(4, "3");
        List<String> done = rowTexts(list);
        assertTrue(done.contains("香奈儿 2.55 经典款") && done.contains("劳力士 潜航者 116610"));
    }

    @Test
    public void anOrderOpensItsDetailsAndAnUnpaidOneIsCancelledByTheBuyer() {
        openOrders();
        tab(1, "0");
        row(list, "路易威登 Speedy 25").performClick();
        ExhibitionOrderDetailActivity detail = next(orders, ExhibitionOrderDetailActivity.class);
        // Opening a row asks the backend for that order's details by its uuid.
        waitForRequests(DjUrl.get, 1);
        assertEquals("o2007", backend.last(DjUrl.get).str("order_uuid"));
        assertTrue(texts(detail).contains("展会名称:     2026 冬季名品展"));

        row(list, "路易威登 Speedy 25").findViewById(R.id.tvButton2).performClick(); // 取消订单
        answer(DialogAction.POSITIVE);
        // Cancelling also reloads the list; the cancel is sent with type 0, and the order is then
        // found in the closed tab.
        waitForRequests(DjUrl.orderList, 3);
        assertEquals("0", backend.last(DjUrl.cancel).str("type"));
        assertEquals("取消成功", lastToast());
        tab(5, "4");
        assertTrue(texts(row(list, "路易威登 Speedy 25")).contains("已关闭"));
    }
}
