/*
 * Follows a withdrawal through the older income screen, reached from the revenue screen's history
 * link. Records are chosen on the selection screen, withdrawn, and then appear on the pending page
 * of the withdrawal list. Along the way, the selection total is checked after select-all is
 * toggled, to show that a row is counted once.
 */
package evtabex.luqin.com.duojin.revenue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.SelectWithdrawActivity;
import evtabex.luqin.com.duojin.activity.WithdrawActivity;
import evtabex.luqin.com.duojin.activity.WithdrawListActivity;
import evtabex.luqin.com.duojin.fragment.WithdrawPendingFragment;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.revenue.view.RevenueManagerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Withdrawing chosen legacy income records, then the withdrawal list. */
public class WithdrawTest extends AreaTest {
    @Test
    public void chosenRecordsAreWithdrawnAndListedAsPending() {
        loginAs("13800000001");
        RevenueManagerActivity revenue = open(RevenueManagerActivity.class, null);
        waitForRequests(DjUrl.getTransBalance, 1);
        tap(revenue, R.id.tv_history);
        // This class shares its simple name with the revenue screen opened above, but lives in the
        // activity package.
        evtabex.luqin.com.duojin.activity.RevenueManagerActivity history =
                next(revenue, evtabex.luqin.com.duojin.activity.RevenueManagerActivity.class);
        // The count of four includes the personal-info requests already sent by the revenue
        // screen.
        waitForRequests(DjUrl.getPersonalInfo, 4);
        assertEquals("¥2300.50", text(history, R.id.tv_withdraw_number));

        tap(history, R.id.tv_withdraw);
        SelectWithdrawActivity select = next(history, SelectWithdrawActivity.class);
        waitForRequests(DjUrl.transList16, 1);
        assertEquals("1", backend.last(DjUrl.transList16).str("type"));
        // Confirming with nothing chosen only shows a toast.
        tap(select, R.id.tv_confirm);
        assertEquals("请选择提现期数", lastToast());
        ListView lv = select.findViewById(R.id.lv_list);
        assertEquals(2, lv.getAdapter().getCount());
        tap(lv.getAdapter().getView(0, null, lv).findViewById(R.id.scb_check));
        // The confirm button's parent bar holds both the select-all box and the total.
        View bar = (View) select.findViewById(R.id.tv_confirm).getParent();
        assertEquals("合计：¥ 1500.00", text(bar.findViewById(R.id.tv_price)));
        // all, then none, then the row again: it counts once
        tap(bar.findViewById(R.id.scb_check));
        tap(bar.findViewById(R.id.scb_check));
        tap(lv.getAdapter().getView(0, null, lv).findViewById(R.id.scb_check));
        // Had the row been added twice, the total would read 3000.00 instead of 1500.00.
        assertEquals("合计：¥ 1500.00", text(bar.findViewById(R.id.tv_price)));

        tap(select, R.id.tv_confirm);
        WithdrawActivity withdraw = next(select, WithdrawActivity.class);
        tap(withdraw, R.id.tv_withdraw);
        waitForRequests(DjUrl.withdrawByIncome, 1);
        // The withdrawal request lists the chosen record's uuid as a JSON array string.
        assertEquals("[\"w1001\"]", backend.last(DjUrl.withdrawByIncome).str("tran_uuids"));
        assertEquals("提现成功", lastToast());
        assertTrue(withdraw.isFinishing());

        tap(history, R.id.rl_tixian);
        WithdrawListActivity list = next(history, WithdrawListActivity.class);
        // Waits for three withdrawal-list requests before looking for the pending page.
        waitForRequests(DjUrl.getWithdrawList, 3);
        View page = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof WithdrawPendingFragment) {
                page = f.getView();
            }
        }
        StickyListHeadersListView pending = page.findViewById(R.id.lv_list);
        assertEquals(1, pending.getAdapter().getCount());
        assertEquals("DJO1701", text(pending.getAdapter().getView(0, null, pending).findViewById(R.id.tv_order)));
    }
}
