/*
 * Checks the revenue screen in two situations. With working replies, the settlement totals show,
 * and the pending-settlement row leads to a list and then to one transaction's detail. With every
 * personal-info request failing, the card rows and the credit tab do nothing.
 */
package evtabex.luqin.com.duojin.revenue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.revenue.view.CleanDetailActivity;
import evtabex.luqin.com.duojin.revenue.view.CleanListActivity;
import evtabex.luqin.com.duojin.revenue.view.RevenueManagerActivity;
import evtabex.luqin.com.duojin.view.NoScrollViewPager;
import standin.server.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The settlement totals, a settlement list and one entry. */
public class RevenueTest extends AreaTest {
    @Test
    public void totalsComeFromTheTransactionsAndARowOpensItsDetail() {
        loginAs("13800000001");
        RevenueManagerActivity a = open(RevenueManagerActivity.class, null);
        waitForRequests(DjUrl.getCount, 1);
        assertEquals("¥ 3000.00", text(a, R.id.tv_cant_withdraw));
        assertEquals("¥ 14800.00", text(a, R.id.tv_tobe_cleaning));
        assertEquals("¥ 5600.00", text(a, R.id.tv_cleaning));

        // The pending-settlement row opens its list filtered by status 1, as the request parameter
        // asserted below shows.
        tap(a, R.id.rl_tobe_cleaning);
        CleanListActivity list = next(a, CleanListActivity.class);
        waitForRequests(DjUrl.transList1, 1);
        assertEquals("1", backend.last(DjUrl.transList1).str("status"));
        assertEquals("待结算", text(list, R.id.tv_title));
        ListView lv = list.findViewById(R.id.lv_list);
        assertEquals(2, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("路易威登 Neverfull 中号", text(row.findViewById(R.id.tv_name)));
        assertEquals("2026-03-05", text(row.findViewById(R.id.tv_time)));
        assertEquals("全额收入", text(row.findViewById(R.id.tv_status)));

        // Tapping the first row asks the backend for that transaction by its uuid, t1002.
        tapItem(lv, 0);
        CleanDetailActivity detail = next(list, CleanDetailActivity.class);
        waitForRequests(DjUrl.getTrans, 1);
        assertEquals("t1002", backend.last(DjUrl.getTrans).str("transaction_uuid"));
        assertEquals("¥12800.00", text(detail, R.id.tv_price));
        assertEquals("全款收入", text(detail, R.id.tv_status));
        assertEquals("¥128.00", text(detail, R.id.tv_commission_amount));
        // The predicted-time row is visible for this entry, and its date appears in
        // tv_predict_time.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_predict_time).getVisibility());
        assertEquals("2026-03-05", text(detail, R.id.tv_predict_time));
    }

    @Test
    public void withoutTheShopsInfoTheCardRowsAndTheCreditTabStayPut() {
        // Registered before login and opening, so every personal-info request in this test gets
        // status 500.
        backend.on(DjUrl.getPersonalInfo, req -> Reply.status(500));
        loginAs("13800000001");
        RevenueManagerActivity a = open(RevenueManagerActivity.class, null);
        // Waits for three failed requests before tapping, so the taps happen with no shop info
        // loaded.
        waitForRequests(DjUrl.getPersonalInfo, 3);
        // Each page fragment has its own card row, so every one is tapped; none of the taps may
        // start a screen.
        for (Fragment page : a.getSupportFragmentManager().getFragments()) {
            tap(page.getView().findViewById(R.id.rl_card));
        }
        tap(find(a.findViewById(R.id.mi_indicator), TextView.class, "赊销结算"));
        // No tap started a screen, and the pager stays on page 0.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, ((NoScrollViewPager) a.findViewById(R.id.vp_view)).getCurrentItem());
    }
}
