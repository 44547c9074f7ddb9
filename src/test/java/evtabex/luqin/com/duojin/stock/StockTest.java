/*
 * Works the merchant's stock list: the per-row stock dialog, sharing, delete, the search-screen
 * filters and the sales sort. After each change the test waits for the list's next findBySeller
 * load, whose count starts at 1 from the base class setup, and only then re-reads the rows.
 * Requests are then checked through the last call recorded for each URL.
 */
package evtabex.luqin.com.duojin.stock;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.CommoditySearchActivity;
import evtabex.luqin.com.duojin.activity.SelectBrandActivity;
import evtabex.luqin.com.duojin.activity.SelectQualityActivity;
import evtabex.luqin.com.duojin.http.DjUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stock list, its stock dialog, delete and filters. */
public class StockTest extends StockAppTest {
    @Test
    public void listsTheMerchantsGoodsChangesStockAndDeletes() {
        List<String> rows = rows();
        // Five seeded products, the first with stock 3.
        assertEquals(5, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("卡地亚 95新 卡地亚 LOVE 手镯 38000 库存: 3"));

        ListView lv = stock.findViewById(R.id.lv_list);
        item(lv, 0).findViewById(R.id.rl_changestock).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One tap on tv_jia raises the stock from 3 to 4 before tv_ok sends it.
        dialog.findViewById(R.id.tv_jia).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        // The wait is on the reload after the change; the modifyStorage request is read once the
        // reload has come in.
        waitForRequests(DjUrl.findBySeller, 2);
        assertEquals("p1004", backend.last(DjUrl.modifyStorage).str("product_uuid"));
        assertEquals("4", backend.last(DjUrl.modifyStorage).str("storage"));
        assertEquals("修改成功", lastToast());
        assertTrue(rows().get(0).contains("库存: 4"));

        item(lv, 0).findViewById(R.id.rl_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin_friend).performClick();
        // The share records its request in SENT_REQUESTS; the last entry belongs to this share.
        List<SendMessageToWX.Req> shared = WXAPIFactory.SENT_REQUESTS;
        assertEquals("https://wap.marketplace.example/shop/detail.html?id=p1004",
                shared.get(shared.size() - 1).message.mediaObject.webpageUrl);

        item(lv, 0).findViewById(R.id.rl_delete).performClick();
        // The delete confirmation is a MaterialDialog, so its positive action button is pressed
        // directly.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        waitForRequests(DjUrl.findBySeller, 3);
        assertEquals("p1004", backend.last(DjUrl.deletePro).str("product_uuid"));
        // One row fewer, and no row of that brand left.
        assertEquals(4, rows().size());
        assertFalse(rows().toString().contains("卡地亚"));
    }

    @Test
    public void aFilterChosenInTheSearchScreenNarrowsTheList() {
        stock.findViewById(R.id.iv_message).performClick();
        Activity search = open(CommoditySearchActivity.class, shadowOf(stock).getNextStartedActivity());

        search.findViewById(R.id.rl_2).performClick();
        Activity brand = next(search, SelectBrandActivity.class);
        // Brands load through queryStatic, qualities further down through queryStaticBySeller.
        waitForRequests(DjUrl.queryStatic, 1);
        ListView letters = brand.findViewById(R.id.lv_list);
        tap(item(letters, 1).findViewById(R.id.gv_brands), 0); // L: 劳力士
        brand.findViewById(R.id.tv_confirm).performClick();
        answer(search, brand);

        search.findViewById(R.id.rl_3).performClick();
        Activity quality = next(search, SelectQualityActivity.class);
        waitForRequests(DjUrl.queryStaticBySeller, 1);
        // The second quality in the grid is the one sent as q2.
        tap(quality.findViewById(R.id.gv_view), 1); // 95新
        answer(search, quality);

        assertEquals("劳力士", ((TextView) search.findViewById(R.id.tv_pinpai)).getText().toString());
        assertEquals("95新", ((TextView) search.findViewById(R.id.tv_chengse)).getText().toString());
        // Applying the filter reloads the stock list, the second findBySeller, carrying both
        // chosen uuids.
        search.findViewById(R.id.tv_shaixuan).performClick();
        waitForRequests(DjUrl.findBySeller, 2);
        assertEquals("b1", backend.last(DjUrl.findBySeller).str("brand_uuid"));
        assertEquals("q2", backend.last(DjUrl.findBySeller).str("quality_uuid"));
        List<String> rows = rows();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("劳力士 日志型 36mm"));
    }

    @Test
    public void theSalesTabSortsAndAProductTakenFromAPeerHasNoStockDialog() {
        // ll_2 switches to the sales sort: the request carries sell_count_desc and the top row
        // then shows sales of 3.
        stock.findViewById(R.id.ll_2).performClick();
        waitForRequests(DjUrl.findBySeller, 2);
        assertEquals("sell_count_desc", backend.last(DjUrl.findBySeller).str("sort_by"));
        List<String> rows = rows();
        assertTrue(rows.get(0), rows.get(0).contains("销量: 3"));

        // The fifth row is a product taken from a peer, marked by its 查看货源 text.
        View peerRow = item(stock.findViewById(R.id.lv_list), 4);
        assertTrue(texts(peerRow).contains("查看货源"));
        // The latest dialog is captured before the click; finding the same one afterwards shows
        // the click opened no stock dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        peerRow.findViewById(R.id.rl_changestock).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
