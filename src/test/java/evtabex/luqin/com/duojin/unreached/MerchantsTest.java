/*
 * Checks the merchants list grouped by province, then the step into one province's merchants and
 * on to a single shop. laidOut forces a measure and layout pass at 1080 by 1920 so a list creates
 * child views for its visible rows; getChildAt only returns rows after that pass. The outer
 * province list and each row's inner merchant list are laid out separately.
 */
package evtabex.luqin.com.duojin.unreached;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.util.Arrays;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.dynamic.view.MerchantCityActivity;
import evtabex.luqin.com.duojin.dynamic.view.MerchantMoreActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.peer.view.PeerShopActivity;
import evtabex.luqin.com.duojin.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All merchants by province, and the merchants of one province. */
public class MerchantsTest extends AppTest {

    /**
     * EXACTLY specs fix the size regardless of the parent; the same list is returned for chaining.
     */
    private static RecyclerView laidOut(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void provinceRowOpensItsMerchants() {
        loginAs("13800000001");
        MerchantMoreActivity all = open(MerchantMoreActivity.class, null);
        waitForRequests(DjUrl.getAllMerchant, 1);
        RecyclerView provinces = laidOut(all.getWindow().getDecorView(), R.id.rvList);
        assertEquals(2, provinces.getAdapter().getItemCount());
        View beijing = provinces.getChildAt(0);
        assertTrue(texts(beijing).containsAll(Arrays.asList("北京", "金品工作室", "名包汇", "更多 >")));

        // The merchant list nested in the Beijing row is a RecyclerView of its own and needs its
        // own layout pass.
        RecyclerView shops = laidOut(beijing, R.id.rvMerchant);
        // the footer, in the adapter's footer row
        ((ViewGroup) shops.getChildAt(shops.getChildCount() - 1)).getChildAt(0).performClick();
        // The province screen is started by the all-merchants activity, so its intent is taken
        // from there.
        MerchantCityActivity city = open(MerchantCityActivity.class, shadowOf(all).getNextStartedActivity());
        waitForRequests(DjUrl.getProviceMerchant, 1);
        assertEquals("北京", backend.last(DjUrl.getProviceMerchant).str("shop_provice"));
        RecyclerView cells = laidOut(city.getWindow().getDecorView(), R.id.rvList);
        assertEquals(2, cells.getAdapter().getItemCount());
        // The second cell opens the shop of member m1003, passed under the extra "uuid".
        cells.getChildAt(1).performClick();
        Intent shop = shadowOf(city).getNextStartedActivity();
        assertEquals(PeerShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("m1003", shop.getStringExtra("uuid"));
    }
}
