/*
 * Walks the five-step merchant certification from the explanation screen and checks each step's
 * request body against the backend, then reopens the screen to see the application echoed back.
 * The steps live as fragments in one activity whose pager index is read by step. pick, smsCode and
 * choose drive the image picker, the SMS code and single-choice dialogs. Each of them counts
 * backend requests before acting and waits for the count to grow, so earlier requests never
 * satisfy a later wait. The picker folder must hold four images before the first pick.
 */
package evtabex.luqin.com.duojin.employees;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.certification.view.AddressActivity;
import evtabex.luqin.com.duojin.certification.view.BusinessinFormationFragment;
import evtabex.luqin.com.duojin.certification.view.MerchantCertificationActivity;
import evtabex.luqin.com.duojin.certification.view.MerchantCertificationExplainActivity;
import evtabex.luqin.com.duojin.certification.view.OperatorCertificationFragment;
import evtabex.luqin.com.duojin.certification.view.PersonalFragment;
import evtabex.luqin.com.duojin.certification.view.SettlementAccountFragment;
import evtabex.luqin.com.duojin.certification.view.ShopContactsFragment;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.revenue.AreaTest;
import evtabex.luqin.com.duojin.view.NoScrollViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant certification in five steps, from the explanation screen. */
public class CertificationTest extends AreaTest {
    /**
     * The certification activity under test; page and step read from it, so it must be set before
     * either is called, and it is replaced when the screen is reopened.
     */
    private MerchantCertificationActivity a;

    /**
     * Finds the first attached fragment of the given type and returns its root view; a missing
     * page fails the test at once instead of returning null.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * The pager's current index, counted from 0 for the personal page; each successful step moves
     * it on by one.
     */
    private int step() {
        return ((NoScrollViewPager) a.findViewById(R.id.vp_view)).getCurrentItem();
    }

    /** Taps the trigger, ticks n pictures in the picker stand-in, and waits for their uploads. */
    private void pick(View trigger, int n) {
        // The current upload count is the baseline, so the final wait needs exactly n new uploads
        // on top of any earlier ones.
        int uploads = backend.requests(DjUrl.proUpload).size();
        tap(trigger);
        // The trigger starts the picker for a result; Robolectric only records that intent, so the
        // picker is built from it by hand.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        MatisseActivity picker = open(MatisseActivity.class, r.intent);
        View root = picker.getWindow().getDecorView();
        for (int i = 0; i < n; i++) {
            tapItem(find(root, GridView.class, null), i);
        }
        // The confirm button's label carries the count and the limit, which is 1 for a single pick
        // and 4 otherwise: n = 1 gives "确定(1/1)", n = 4 gives "确定(4/4)".
        tap(find(root, Button.class, "确定(" + n + "/" + (n == 1 ? 1 : 4) + ")"));
        // Hands the picker's result back to the certification activity, which is what starts the
        // uploads waited on next.
        shadowOf(a).receiveResult(r.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForRequests(DjUrl.proUpload, uploads + n);
    }

    /**
     * Types the phone, asks for a code and then types the code the backend recorded for that
     * phone, so the step's validation sees a real code.
     */
    private void smsCode(View p, int phoneId, String phone) {
        type(p, phoneId, phone);
        int sent = backend.requests(DjUrl.sendMobileCode).size();
        tap(p.findViewById(R.id.tv_get_captcha));
        waitForRequests(DjUrl.sendMobileCode, sent + 1);
        type(p, R.id.et_captcha, backend.store.codeSentTo(phone));
    }

    /** Picks the list item of the single-choice dialog shown last and confirms it. */
    private static void choose(int index) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).setSelectedIndex(index);
        // setSelectedIndex only marks the item; confirm then presses the dialog's button so the
        // choice is applied.
        confirm();
    }

    @Test
    public void fiveStepsAreSentAndTheApplicationIsEchoedBack() throws Exception {
        loginAs("13800000002");
        // Camera and storage are granted up front so the picker opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MerchantCertificationExplainActivity explain = open(MerchantCertificationExplainActivity.class, null);
        tap(explain, R.id.tv_ok);
        a = next(explain, MerchantCertificationActivity.class);
        // The activity loads any existing application on start; waiting for that request keeps its
        // reply from landing in the middle of the steps.
        waitForRequests(DjUrl.getMemberAuth, 1);
        // Four copies of one bundled image fill the picker's folder: two for the single ID-card
        // picks, four for the shop photos.
        File folder = MatisseActivity.getFolder(a);
        folder.mkdirs();
        for (int i = 1; i <= 4; i++) {
            Files.copy(new File("src/main/res/drawable-xhdpi/tianjia.png").toPath(), new File(folder, "p" + i + ".png").toPath());
        }

        View p = page(PersonalFragment.class);
        // Pressing next on an empty form must show the missing-name prompt and send nothing for
        // step 1.
        tap(p.findViewById(R.id.tv_next));
        assertEquals("请输入真实姓名", lastToast());
        assertTrue(backend.requests(DjUrl.authApplyStep1).isEmpty());
        type(p, R.id.et_name, "赵新");
        type(p, R.id.et_card_id, "110101199202023456");
        type(p, R.id.et_weChat, "zhaoxin");
        smsCode(p, R.id.et_phone, "13800000002");
        pick(p.findViewById(R.id.tv_front), 1);
        pick(p.findViewById(R.id.tv_back), 1);
        tap(p.findViewById(R.id.tv_next));
        waitForRequests(DjUrl.authApplyStep1, 1);
        assertEquals("赵新", backend.last(DjUrl.authApplyStep1).str("real_name"));
        // The back image is sent as the path the upload returned, not as a local file.
        assertTrue(backend.last(DjUrl.authApplyStep1).str("card_img_back").contains("/files/"));
        assertEquals(1, step());

        p = page(BusinessinFormationFragment.class);
        // Choosing the no-shop option is what makes step 2 send shop_type 1.
        tap(p.findViewById(R.id.tv_not_have_shop));
        type(p, R.id.et_name_of_the_merchant, "新开小店");
        tap(p.findViewById(R.id.tv_shop_address));
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        AddressActivity address = open(AddressActivity.class, r.intent);
        waitForRequests(DjUrl.queryPca, 1);
        // Takes the first entry of the province, city and county lists, in that order, since each
        // list is filled from the one before.
        for (int list : new int[]{R.id.lv_province, R.id.lv_city, R.id.lv_county}) {
            tapItem((ListView) address.findViewById(list), 0);
        }
        shadowOf(a).receiveResult(r.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        type(p, R.id.et_address_detail, "建国路1号");
        type(p, R.id.et_merchant_telephone, "01066668888");
        tap(p.findViewById(R.id.tv_length_of_service));
        // Index 2 is the third option of the length-of-service dialog, which step 2 sends as 3-5年.
        choose(2);
        type(p, R.id.et_monthly_sales_volume, "10");
        type(p, R.id.et_monthly_sales, "200000");
        RecyclerView photos = p.findViewById(R.id.rlv_view);
        // The RecyclerView needs a measure and layout pass before it has child views to tap; 1080
        // by at most 1920 is enough for its first tile.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 1080, 1920);
        // The first tile opens the picker for up to four photos, so step 2 sends a four-item image
        // list.
        pick(photos.getChildAt(0).findViewById(R.id.iv_photo), 4);
        tap(p.findViewById(R.id.tv_next));
        waitForRequests(DjUrl.authApplyStep2, 1);
        assertEquals("1", backend.last(DjUrl.authApplyStep2).str("shop_type"));
        assertEquals("朝阳区", backend.last(DjUrl.authApplyStep2).str("shop_area"));
        assertEquals("3-5年", backend.last(DjUrl.authApplyStep2).str("period_year"));
        assertEquals(4, backend.last(DjUrl.authApplyStep2).json().getAsJsonArray("images_list").size());
        assertEquals(2, step());

        p = page(SettlementAccountFragment.class);
        waitForRequests(DjUrl.findBankList, 1);
        assertEquals("赵新", text(p.findViewById(R.id.tv_name)));
        tap(p.findViewById(R.id.tv_account_opening_bank));
        // The bank dialog is another single-choice list; index 2 is sent as the bank name checked
        // below.
        choose(2);
        type(p, R.id.et_bank_branch, "北京分行");
        type(p, R.id.et_bank_card_number, "6225880000005678");
        smsCode(p, R.id.et_cell_phone_number, "13800000002");
        tap(p.findViewById(R.id.tv_next));
        waitForRequests(DjUrl.authApplyStep3, 1);
        assertEquals("招商银行", backend.last(DjUrl.authApplyStep3).str("bank_name"));
        assertEquals(3, step());

        // Step 4 is submitted untouched, which the app sends as is_skip 1.
        tap(page(OperatorCertificationFragment.class).findViewById(R.id.tv_next));
        waitForRequests(DjUrl.authApplyStep4, 1);
        assertEquals("1", backend.last(DjUrl.authApplyStep4).str("is_skip"));
        assertEquals(4, step());

        p = page(ShopContactsFragment.class);
        type(p, R.id.et_name, "赵新");
        type(p, R.id.et_position, "店长");
        type(p, R.id.et_telephone, "13800000002");
        tap(p.findViewById(R.id.tv_next));
        waitForRequests(DjUrl.authApplyStep5, 1);
        assertEquals("店长", backend.last(DjUrl.authApplyStep5).str("contact_position"));
        // The last step shows a success toast and closes the activity instead of moving the pager
        // on.
        assertEquals("提交成功", lastToast());
        assertTrue(a.isFinishing());

        // Counts earlier member-auth requests so the wait after reopening needs two new ones
        // before the pages are read.
        int asked = backend.requests(DjUrl.getMemberAuth).size();
        a = open(MerchantCertificationActivity.class, null);
        waitForRequests(DjUrl.getMemberAuth, asked + 2);
        assertEquals("110101199202023456", text(page(PersonalFragment.class).findViewById(R.id.et_card_id)));
        // The address shows province, city and county joined by spaces, as picked in step 2.
        assertEquals("北京市 北京市 朝阳区", text(page(BusinessinFormationFragment.class).findViewById(R.id.tv_shop_address)));
    }
}
