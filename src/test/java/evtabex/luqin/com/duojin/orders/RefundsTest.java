/*
 * Exercises the refund list and its two outcomes. The shared setup logs in, checks the waiting
 * refund's row and opens its detail. One test approves the refund and the other rejects it with a
 * reason. Each checks the refundHandle request and waits for the same list's row to show the new
 * status, which means that list refreshes after handling.
 */
package evtabex.luqin.com.duojin.orders;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.RefundDetailActivity;
import evtabex.luqin.com.duojin.activity.RefundManagerActivity;
import evtabex.luqin.com.duojin.activity.RejectDetailActivity;
import evtabex.luqin.com.duojin.activity.RejectProgressActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import standin.server.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The refund list, approving a refund, rejecting one with a reason. */
public class RefundsTest extends OrderScreensTest {
    private RefundManagerActivity refunds;
    /**
     * Read again by both tests after handling, so it must be the list opened in setup, not a new
     * one.
     */
    private ListView list;
    private RefundDetailActivity detail;

    @Before
    public void openTheWaitingRefund() {
        loginAs("13800000001");
        refunds = open(RefundManagerActivity.class, null);
        list = refunds.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null);
        // containsAll runs over the texts of every row, so the four strings may come from any rows
        // and in any order.
        assertTrue(rowTexts(list).containsAll(java.util.Arrays.asList("等待确认", "（仅退款）", "退款金额: ¥9800", "路易威登")));
        list.performItemClick(row(list, 0), 0, 0);
        detail = next(refunds, RefundDetailActivity.class);
        waitFor(() -> texts(detail).contains("退款编号：TK20261201001"));
    }

    @Test
    public void approvingARefund() {
        click(detail.findViewById(R.id.rl_status));
        RejectProgressActivity progress = next(detail, RejectProgressActivity.class);
        waitFor(() -> texts(progress).contains("买家申请退款"));

        click(detail.findViewById(R.id.tv_pass));
        waitFor(() -> rowTexts(list).contains("退款中"));
        Req sent = backend.last(DjUrl.refundHandle);
        assertEquals("r3001", sent.str("re_uuid"));
        // Approval sends status 1; rejection sends status 2 together with refuse_reason.
        assertEquals("1", sent.str("status"));
        assertEquals("操作成功", lastToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rejectingARefundNeedsAReason() {
        click(detail.findViewById(R.id.tv_cancel));
        RejectDetailActivity reject = next(detail, RejectDetailActivity.class);
        // An empty reason is refused on screen; settle lets the toast appear, and the request
        // count stays at 0.
        click(reject.findViewById(R.id.tv_confirm));
        settle();
        assertEquals("驳回原因不能为空", lastToast());
        assertEquals(0, backend.requests(DjUrl.refundHandle).size());

        ((EditText) reject.findViewById(R.id.et_detail)).setText("商品描述已注明划痕");
        click(reject.findViewById(R.id.tv_confirm));
        waitFor(() -> rowTexts(list).contains("申请已关闭"));
        Req sent = backend.last(DjUrl.refundHandle);
        assertEquals("2", sent.str("status"));
        assertEquals("商品描述已注明划痕", sent.str("refuse_reason"));
        assertEquals("已驳回请求", lastToast());
        // A rejection finishes both the reason screen and the refund detail beneath it.
        assertTrue(reject.isFinishing() && detail.isFinishing());
    }
}
