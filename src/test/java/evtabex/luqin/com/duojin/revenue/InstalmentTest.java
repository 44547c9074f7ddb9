/*
 * Opens the instalment screen and checks both of its fragment pages. One is the transaction list,
 * requested with is_instalment 1. The other is the order list, whose row opens the order's screen
 * by its uuid.
 */
package evtabex.luqin.com.duojin.revenue;

import android.support.v4.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.InstalmentActivity;
import evtabex.luqin.com.duojin.activity.OrderTobeShippedActivity;
import evtabex.luqin.com.duojin.fragment.InstalmentDetailFragment;
import evtabex.luqin.com.duojin.fragment.InstalmentFragment;
import evtabex.luqin.com.duojin.http.DjUrl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 分期 tile's screen: instalment orders and instalment transactions. */
public class InstalmentTest extends AreaTest {
    /**
     * Returns the view of the first attached fragment of the given type, and fails the test when
     * none is attached.
     */
    private static View page(InstalmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void theScreenListsInstalmentOrdersAndTransactions() {
        loginAs("13800000001");
        InstalmentActivity a = open(InstalmentActivity.class, null);
        waitForRequests(DjUrl.transList, 1);
        assertEquals("1", backend.last(DjUrl.transList).str("is_instalment"));
        StickyListHeadersListView detail = page(a, InstalmentDetailFragment.class).findViewById(R.id.lv_list);
        assertEquals(3, detail.getAdapter().getCount());
        // Calling getView with a null convert view inflates the row from the adapter directly, so
        // no layout pass is needed.
        View row = detail.getAdapter().getView(0, null, detail);
        assertEquals("DJO1701", text(row.findViewById(R.id.tv_number)));
        assertEquals("+1000.00", text(row.findViewById(R.id.tv_price)));

        waitForRequests(DjUrl.orderList, 1);
        assertEquals("1", backend.last(DjUrl.orderList).str("is_instalment"));
        ListView orders = page(a, InstalmentFragment.class).findViewById(R.id.lv_list);
        assertEquals(2, orders.getAdapter().getCount());
        tapItem(orders, 0);
        // Robolectric records the started intent rather than launching it, so the test reads the
        // intent and opens the order screen with it.
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderTobeShippedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("o2004", opened.getStringExtra("order_uuid"));
        OrderTobeShippedActivity order = open(OrderTobeShippedActivity.class, opened);
        waitForRequests(DjUrl.get, 1);
        // The order screen requests its detail with the uuid taken from the intent extra.
        assertEquals("o2004", backend.last(DjUrl.get).str("order_uuid"));
        assertEquals("订单编号:     DJ20261203002", text(order.findViewById(R.id.tv_order_number)));
    }
}
