/*
 * Drives the booth's fair-goods screens against `backend`. Each test lets enterFair store a
 * session for fair e1001, opens an activity, waits for a number of requests to an endpoint, then
 * checks both the parameters sent and the rows the list shows. Request counts add up over the
 * whole test, so each wait names the total seen so far, not the number since the last step. Taking
 * a product off the shelf sends product_status "1", and the tab at index 2 is queried with type
 * "2".
 */
package evtabex.luqin.com.duojin.exhibition;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.AddProActivity;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionCollectionActivity;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionGoodsActivity;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionGoodsSynchronizationActivity;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionOtherWebActivity;
import evtabex.luqin.com.duojin.http.DJUser;
import evtabex.luqin.com.duojin.http.DjUrl;
import standin.server.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The booth's fair goods: on and off the shelf, syncing from stock; collected goods. */
public class GoodsTest extends FairTest {

    /**
     * Shared start for the shelf and sync tests. The goods screen sends one product query when it
     * opens, so waiting for a count of 1 means the first page is in the list before any row is
     * looked up.
     */
    private ExhibitionGoodsActivity goods() {
        enterFair("13800000001");
        ExhibitionGoodsActivity goods = open(ExhibitionGoodsActivity.class, null);
        waitForRequests(DjUrl.findExhibitionProduct, 1);
        return goods;
    }

    @Test
    public void takingAProductOffTheShelfMovesItToTheOffShelfTab() {
        ExhibitionGoodsActivity goods = goods();
        assertEquals("e1001", backend.last(DjUrl.findExhibitionProduct).str("exhibition_uuid"));
        RecyclerView list = goods.findViewById(R.id.rvList);
        View rolex = row(list, "劳力士 日志型 36mm");
        // A row's operation label names the action it would take: a product on the shelf shows 下架
        // and one off the shelf shows 上架.
        assertTrue(texts(rolex).containsAll(java.util.Arrays.asList("¥50000", "下架")));
        assertTrue(texts(row(list, "路易威登 Neverfull 中号")).contains("上架"));

        // The operation tap opens a confirm dialog, and modifyProductStatus is sent only on the
        // positive answer. The screen then reloads, which is why the test waits for a second
        // product query before it reads the sent request.
        rolex.findViewById(R.id.tvOperation).performClick();
        answer(DialogAction.POSITIVE);
        waitForRequests(DjUrl.findExhibitionProduct, 2);
        Req sent = backend.last(DjUrl.modifyProductStatus);
        assertEquals("1", sent.str("product_status"));
        assertEquals("p1001", sent.str("exhibition_product_uuid"));
        // The row is looked up again instead of reusing rolex, because the reload rebinds the
        // list's rows.
        assertTrue(texts(row(list, "劳力士 日志型 36mm")).contains("上架"));

        ((TabLayout) goods.findViewById(R.id.tlBar)).getTabAt(2).select();
        // Selecting the tab at index 2 sends the third product query, with type 2. Both products
        // appear there: one was already off the shelf and the other has just been taken off.
        waitForRequests(DjUrl.findExhibitionProduct, 3);
        assertEquals("2", backend.last(DjUrl.findExhibitionProduct).str("type"));
        List<String> off = rowTexts(list);
        assertTrue(off.contains("劳力士 日志型 36mm") && off.contains("路易威登 Neverfull 中号"));

        row(list, "劳力士 日志型 36mm").findViewById(R.id.tvSee).performClick(); // 查看: the product form
        Intent form = shadowOf(goods).getNextStartedActivity();
        // Class name and uuid extra are joined into one string, so a mismatch in either shows both
        // in the failure message.
        assertEquals(AddProActivity.class.getName() + " p1001", form.getComponent().getClassName() + " " + form.getStringExtra("uuid"));
    }

    @Test
    public void syncingFromStockPutsThePickedProductsInTheFairAndNeedsAPick() {
        ExhibitionGoodsActivity goods = goods();
        goods.findViewById(R.id.tvAdd).performClick();
        answer(DialogAction.NEGATIVE); // 从库存同步
        ExhibitionGoodsSynchronizationActivity sync = next(goods, ExhibitionGoodsSynchronizationActivity.class);
        waitForRequests(DjUrl.findBySeller, 1);
        // With nothing picked, the sync button only shows a toast; the zero count confirms no
        // request went out.
        sync.findViewById(R.id.tvSynchronization).performClick();
        assertEquals("请选择商品", lastToast());
        assertEquals(0, backend.requests(DjUrl.modifyProductExhibitionStatus).size());

        // Tapping a row picks it, and the count text updates at once without any request.
        row(sync.findViewById(R.id.rvList), "卡地亚 LOVE 手镯").performClick();
        assertEquals("已选1件商品", ((TextView) sync.findViewById(R.id.tvSum)).getText().toString());
        sync.findViewById(R.id.tvSynchronization).performClick();
        waitForRequests(DjUrl.modifyProductExhibitionStatus, 1);
        Req sent = backend.last(DjUrl.modifyProductExhibitionStatus);
        // The picked uuids are sent as a JSON array string, here with one element.
        assertEquals("[\"p1004\"]", sent.str("product_uuid_list"));
        assertEquals("e1001", sent.str("exhibition_uuid"));
        assertEquals("同步成功", lastToast());
        assertTrue(sync.isFinishing());

        // the goods list, pulled again, shows it on the shelf
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) goods.findViewById(R.id.srlRefresh)).autoRefresh();
        // autoRefresh sends the second product query. The synced product then offers 下架 because it
        // is now on the shelf.
        waitForRequests(DjUrl.findExhibitionProduct, 2);
        assertTrue(texts(row(goods.findViewById(R.id.rvList), "卡地亚 LOVE 手镯")).contains("下架"));
    }

    @Test
    public void collectedGoodsOnSaleAreListedAndOneIsDroppedFromTheCollection() {
        // This test does not use goods(), since it opens the collection screen and waits on
        // collectionGoodsList instead.
        enterFair("13800000001");
        ExhibitionCollectionActivity collect = open(ExhibitionCollectionActivity.class, null);
        waitForRequests(DjUrl.collectionGoodsList, 1);
        RecyclerView list = collect.findViewById(R.id.rvList);
        assertTrue(rowTexts(list).containsAll(java.util.Arrays.asList("路易威登 Speedy 25", "香奈儿 2.55 经典款")));
        row(list, "香奈儿 2.55 经典款").findViewById(R.id.tvBuy).performClick(); // 购买: the fair's product page
        Intent buy = shadowOf(collect).getNextStartedActivity();
        assertEquals(ExhibitionOtherWebActivity.class.getName(), buy.getComponent().getClassName());
        // The buy URL is the product detail base followed by the member uuid, the current token
        // and the fair product uuid, in that order. The token is read from DJUser when the check
        // runs.
        assertEquals(DjUrl.getProductDetailUrl() + "member_uuid=m1001&token=" + DJUser.INSTANCE.getToken() + "&uuid=ep1004",
                buy.getStringExtra("url"));

        // Dropping a collection asks for confirmation, then sends modifyCollect with type 1 for
        // the row's fair product and removes the row.
        row(list, "路易威登 Speedy 25").findViewById(R.id.tvCollect).performClick();
        answer(DialogAction.POSITIVE);
        waitForRequests(DjUrl.modifyCollect, 1);
        assertEquals("ep1003", backend.last(DjUrl.modifyCollect).str("exhibition_product_uuid"));
        assertEquals("1", backend.last(DjUrl.modifyCollect).str("type"));
        assertFalse(rowTexts(list).contains("路易威登 Speedy 25"));
        // The stored collections are checked as well, so a row that disappeared only from the
        // screen would still fail the test.
        for (JsonElement c : backend.store.obj("exhibition").getAsJsonArray("collections")) {
            assertFalse(c.toString().contains("ep1003"));
        }
    }
}
