/*
 * Drives the settlement-card form reached from the revenue screen's card row. An incomplete save
 * is refused on the screen, and a bank is picked from a number-picker dialog. A wrong SMS code is
 * rejected by the backend, and the right one saves the card. Tapping the card row again then lands
 * on the card display screen, which shows the saved values.
 */
package evtabex.luqin.com.duojin.revenue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BankCardSetActivity;
import evtabex.luqin.com.duojin.activity.MyBankActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.revenue.view.RevenueManagerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Setting the settlement bank card from the revenue screen. */
public class BankCardTest extends AreaTest {
    /**
     * Counts personal-info requests first because earlier steps may have sent some. Opening the
     * revenue screen sends two more, and the card row is tapped only after both have been
     * answered.
     */
    private RevenueManagerActivity tapCardRow() {
        int before = backend.requests(DjUrl.getPersonalInfo).size();
        RevenueManagerActivity revenue = open(RevenueManagerActivity.class, null);
        waitForRequests(DjUrl.getPersonalInfo, before + 2);
        tap(revenue, R.id.rl_card);
        return revenue;
    }

    @Test
    public void aCardSetWithTheSmsCodeShowsOnMyBank() {
        loginAs("13800000002");
        BankCardSetActivity a = next(tapCardRow(), BankCardSetActivity.class);
        waitForRequests(DjUrl.findBankList, 1);
        tap(a, R.id.tv_save);
        // An empty form is stopped before any request: a dialog appears and no save request
        // reaches the backend.
        assertEquals("请填写完整信息", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertTrue(backend.requests(DjUrl.saveExtendInfo).isEmpty());

        type(a.getWindow().getDecorView(), R.id.et_realname, "赵新");
        type(a.getWindow().getDecorView(), R.id.et_id_card, "110101199202023456");
        tap(a, R.id.rl_select_bank);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picker value 2 selects the bank asserted on the next line, from the list that the
        // findBankList request returned.
        find(picker.getWindow().getDecorView(), NumberPicker.class, null).setValue(2);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("招商银行", text(a, R.id.tv_bank_name));
        type(a.getWindow().getDecorView(), R.id.et_branch_name, "上海分行");
        type(a.getWindow().getDecorView(), R.id.et_bankaccount, "6225880000005678");
        type(a.getWindow().getDecorView(), R.id.et_phone, "13800000002");
        tap(a, R.id.tv_captcha);
        waitForRequests(DjUrl.sendMobileCode, 1);
        // Types a code that surely differs from the one sent: if the backend sent 000000 this
        // types 111111, otherwise it types 000000.
        type(a.getWindow().getDecorView(), R.id.et_captcha, "000000".equals(backend.store.codeSentTo("13800000002")) ? "111111" : "000000");
        tap(a, R.id.tv_save);
        // The wrong code still reaches the backend, which rejects it; the screen then shows the
        // backend's message as a toast.
        waitForRequests(DjUrl.saveExtendInfo, 1);
        assertEquals("验证码错误", lastToast());
        type(a.getWindow().getDecorView(), R.id.et_captcha, backend.store.codeSentTo("13800000002"));
        tap(a, R.id.tv_save);
        waitForRequests(DjUrl.saveExtendInfo, 2);
        assertEquals("6225880000005678", backend.last(DjUrl.saveExtendInfo).str("bank_card"));
        assertEquals("110101199202023456", backend.last(DjUrl.saveExtendInfo).str("card_id"));
        assertEquals("设置成功", lastToast());
        assertTrue(a.isFinishing());

        // With the card now saved, the same row opens the card display screen instead of the form.
        MyBankActivity bank = next(tapCardRow(), MyBankActivity.class);
        assertEquals("招商银行", text(bank, R.id.tv_bank_name));
        assertEquals("6225880000005678", text(bank, R.id.tv_bank_card));
        assertEquals("赵新 13800000002", text(bank, R.id.tv_name_phone));
    }
}
