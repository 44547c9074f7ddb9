/*
 * Drives the product form in publish mode from photo to saved product, and in edit mode from a
 * stock row, checking the productAdd request field by field and then the stock list that reloads
 * after each save. Tests start on the stock list set up by StockAppTest, so findBySeller has
 * already been called once and each save raises that count by one. Photos come from a picked file:
 * the test grants permissions, catches the gallery intent and answers it with a JPEG it writes to
 * the cache dir.
 */
package evtabex.luqin.com.duojin.stock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.AddProActivity;
import evtabex.luqin.com.duojin.activity.GoodsImageActivity;
import evtabex.luqin.com.duojin.activity.ReleaseSelectBrandActivity;
import evtabex.luqin.com.duojin.activity.ReleaseSelectQualityActivity;
import evtabex.luqin.com.duojin.activity.SelectClassActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import standin.server.Req;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a product through the form (＋ → 商品), editing one from the stock list. */
public class ProductTest extends StockAppTest {

    /**
     * The publish type opens an empty form for a new product; edit tests open the form with the
     * intent the stock list starts instead.
     */
    private AddProActivity form() {
        return open(AddProActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddProActivity.class).putExtra("type", "publish"));
    }

    /** Taps the add tile; the gallery (a device) answers with a photo, which the form uploads and shows. */
    private void addPhoto(AddProActivity form) throws IOException {
        // Permissions are granted before the tap so the add tile, the grid's last cell, goes on to
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        GridView grid = form.findViewById(R.id.gv_photo);
        grid.performItemClick(null, grid.getCount() - 1, 0);
        // The form must start the picker for a result; its intent is kept so the reply can be
        // addressed to that request.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 40×40 JPEG written to the cache dir serves as the picked photo, returned as a file Uri
        // with RESULT_OK.
        File photo = new File(form.getCacheDir(), "watch.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitForRequests(DjUrl.proUpload, 1);
        // The grid grows from one cell, the add tile alone, to two once the upload reply adds the
        // photo.
        waitFor(() -> grid.getAdapter().getCount() == 2);
    }

    @Test
    public void aFilledFormUploadsThePhotoAddsTheProductAndTheStockListShowsIt() throws IOException {
        AddProActivity form = form();
        addPhoto(form);
        ((GridView) form.findViewById(R.id.gv_photo)).performItemClick(null, 0, 0);
        Intent shown = shadowOf(form).getNextStartedActivity();
        assertTrue(open(GoodsImageActivity.class, shown).getIntent().getStringExtra("url").contains("/files/"));

        click(form.findViewById(R.id.rl_class));
        Activity classes = next(form, SelectClassActivity.class);
        // queryStatic climbs 1, 2, 3 across the class, brand and quality screens, since all three
        // load their options from it.
        waitForRequests(DjUrl.queryStatic, 1);
        tap(item(classes.findViewById(R.id.lv_list), 0).findViewById(R.id.lv_list), 0); // 手表 → 男表
        answer(form, classes);
        click(form.findViewById(R.id.rl_brand));
        Activity brands = next(form, ReleaseSelectBrandActivity.class);
        waitForRequests(DjUrl.queryStatic, 2);
        // Second letter group, first brand, whose uuid b1 is asserted in the request below.
        tap(item(brands.findViewById(R.id.lv_list), 1).findViewById(R.id.gv_brands), 0); // L: 劳力士
        answer(form, brands);
        click(form.findViewById(R.id.rl_quality));
        Activity qualities = next(form, ReleaseSelectQualityActivity.class);
        waitForRequests(DjUrl.queryStatic, 3);
        tap(qualities.findViewById(R.id.lv_list), 1); // 95新
        answer(form, qualities);
        // The form shows the three picks before anything is sent.
        assertTrue(texts(form).containsAll(java.util.Arrays.asList("男表", "劳力士", "95新")));

        click(form.findViewById(R.id.tv_man));
        click(form.findViewById(R.id.tv_shuomingshu));
        click(form.findViewById(R.id.tv_shenfenka));
        ((EditText) form.findViewById(R.id.et_name)).setText("劳力士 116234");
        ((EditText) form.findViewById(R.id.et_jinjia)).setText("48000");
        ((EditText) form.findViewById(R.id.et_yuanjia)).setText("50000");
        ((EditText) form.findViewById(R.id.et_shoujia)).setText("52000");
        ((EditText) form.findViewById(R.id.et_stock)).setText("2");
        ((EditText) form.findViewById(R.id.et_model)).setText("116234");
        ((EditText) form.findViewById(R.id.et_remark)).setText("表况极佳");
        click(form.findViewById(R.id.tv_save_toover));
        waitForRequests(DjUrl.productAdd, 1);

        Req add = backend.last(DjUrl.productAdd);
        assertEquals("劳力士 116234", add.str("product_name"));
        // Six fields are joined so one assertion shows them all on failure; c11, b1 and q2 are the
        // uuids of the class, brand and quality chosen above, storage is the 2 typed in.
        assertEquals("c11 b1 q2 0 2 116234", String.join(" ", add.str("category_uuid"), add.str("brand_uuid"),
                add.str("quality_uuid"), add.str("fit_people"), add.str("storage"), add.str("product_type")));
        // Sale, cost and peer prices map to the fields set to 52000, 48000 and 50000.
        assertEquals("52000 48000 50000", add.str("price_s") + " " + add.str("in_price_s") + " " + add.str("peer_price_s"));
        assertEquals("[\"盒子\",\"说明书\"]", add.str("part_list"));
        assertTrue(add.str("img_list").contains("/files/"));
        assertEquals("表况极佳", add.str("remark"));
        assertEquals("发布成功", lastToast());
        assertTrue(form.isFinishing());

        // The stock list behind the form reloads; the new product tops six rows, one more than the
        // five seeded.
        waitForRequests(DjUrl.findBySeller, 2);
        List<String> rows = rows();
        assertEquals(6, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("劳力士 95新 劳力士 116234 52000 库存: 2"));

        // Editing the new product changes it alone: the seeded goods stay as they were.
        ((ListView) stock.findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        AddProActivity edit = open(AddProActivity.class, shadowOf(stock).getNextStartedActivity());
        waitFor(() -> ((GridView) edit.findViewById(R.id.gv_photo)).getAdapter().getCount() == 2);
        ((EditText) edit.findViewById(R.id.et_stock)).setText("3");
        click(edit.findViewById(R.id.tv_save_toover));
        // The edit save triggers the third findBySeller; the count staying at six shows the row
        // was changed, not added.
        waitForRequests(DjUrl.findBySeller, 3);
        rows = rows();
        assertEquals(6, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("劳力士 116234 52000 库存: 3"));
        for (String seeded : new String[]{"日志型 36mm", "Neverfull 中号", "CF 小号 黑金", "LOVE 手镯", "路易威登 Speedy 25"}) {
            assertTrue(seeded, String.join("|", rows).contains(seeded));
        }
    }

    @Test
    public void anEmptyStockShowsItsMessageAndSendsNothing() throws IOException {
        // The form gets a photo, a fit and a part but no stock, so save must stop at the stock
        // check.
        AddProActivity form = form();
        addPhoto(form);
        click(form.findViewById(R.id.tv_lady));
        click(form.findViewById(R.id.tv_hezi));
        ((EditText) form.findViewById(R.id.et_remark)).setText("九成新");
        click(form.findViewById(R.id.tv_save_toover));
        // Settling lets the toast show before it is read.
        settle();
        assertEquals("请输入库存", lastToast());
        assertTrue(backend.requests(DjUrl.productAdd).isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aStockRowOpensTheFilledFormAndSavingEditsThatProduct() {
        ((ListView) stock.findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        // The first stock row is the seeded product p1004, so the form opens filled with its name
        // and, once loaded, its photo.
        AddProActivity form = open(AddProActivity.class, shadowOf(stock).getNextStartedActivity());
        assertEquals("卡地亚 LOVE 手镯", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        waitFor(() -> ((GridView) form.findViewById(R.id.gv_photo)).getAdapter().getCount() == 2);
        ((EditText) form.findViewById(R.id.et_stock)).setText("5");
        click(form.findViewById(R.id.tv_save_toover));
        waitForRequests(DjUrl.productAdd, 1);

        Req edit = backend.last(DjUrl.productAdd);
        // An edit also goes through productAdd, now carrying the product's uuid; brand and quality
        // keep their seeded b4 and q2 and only storage becomes 5.
        assertEquals("p1004 b4 q2 5", String.join(" ", edit.str("uuid"), edit.str("brand_uuid"),
                edit.str("quality_uuid"), edit.str("storage")));
        waitForRequests(DjUrl.findBySeller, 2);
        List<String> rows = rows();
        // Still five rows, the edited product first with its new stock.
        assertEquals(5, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("卡地亚 LOVE 手镯 38000 库存: 5"));
    }
}
