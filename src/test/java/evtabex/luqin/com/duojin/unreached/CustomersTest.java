/*
 * Opens the seller's customer list, checks one customer row's totals, follows it to that
 * customer's orders, then searches the list with a keyword that matches nobody.
 */
package evtabex.luqin.com.duojin.unreached;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.VipDetailActivity;
import evtabex.luqin.com.duojin.activity.VipManagerActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller's customers, from its orders, and one customer's orders. */
public class CustomersTest extends AppTest {

    /**
     * Builds the row straight from the adapter with no view to reuse, so rows can be read without
     * the ListView laying them out.
     */
    private static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv);
    }

    @Test
    public void customerListOpensTheCustomersOrders() {
        loginAs("13800000001");
        VipManagerActivity list = open(VipManagerActivity.class, null);
        waitForRequests(DjUrl.getBuyerListBySeller, 1);
        ListView lv = list.findViewById(R.id.lv_list);
        // 李女士 and the shop that bought at the fair (o3004)
        assertEquals(2, lv.getAdapter().getCount());
        // Row order is not fixed, so the index of the named customer's row is found first.
        int li = texts(row(lv, 0)).contains("李女士") ? 0 : 1;
        assertEquals("[李女士, 已购买5次, 累计消费145600]", texts(row(lv, li)).toString());

        // The click starts the detail screen; its started intent is opened by hand.
        lv.performItemClick(row(lv, li), li, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        VipDetailActivity detail = open(VipDetailActivity.class, intent);
        waitForRequests(DjUrl.getListByBuyerBySeller, 1);
        // The detail request names the buyer by uuid b5001.
        assertEquals("b5001", backend.last(DjUrl.getListByBuyerBySeller).str("member_buyer_uuid"));
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("李女士", "已购买5次", "累计消费 ¥145600")));
        ListView orders = detail.findViewById(R.id.lv_list);
        assertEquals(6, orders.getAdapter().getCount());
        assertTrue(texts(row(orders, 0)).contains("¥38000"));

        ((EditText) list.findViewById(R.id.et_search_id)).setText("王");
        list.findViewById(R.id.tv_search).performClick();
        waitForRequests(DjUrl.getBuyerListBySeller, 2);
        assertEquals("王", backend.last(DjUrl.getBuyerListBySeller).str("keyword"));
        // The keyword matches no buyer, so the list empties.
        assertEquals(0, lv.getAdapter().getCount());
    }
}
