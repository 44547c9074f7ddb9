/*
 * Checks profile edits against the backend: renaming the shop, with an empty name refused on
 * screen; a clerk's password change that needs the right old password; and rebinding the account's
 * phone through two SMS-code screens. personalInfo asks getPersonalInfo through the app's own
 * model for the stored session. BalanceTest also uses it, to get the balance figure.
 */
package evtabex.luqin.com.duojin.profile;

import evtabex.luqin.com.duojin.AppTest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BindNewMobileActivity;
import evtabex.luqin.com.duojin.activity.ChangeBindNumberActivity;
import evtabex.luqin.com.duojin.activity.ChangeShopNameActivity;
import evtabex.luqin.com.duojin.activity.ClerkChangePWDActivity;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DJUser;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.utils.JsonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile edits (shop name, a clerk's password, the bound phone). */
public class ProfileTest extends AppTest {

    /**
     * Casts the view to EditText, so the id must belong to one.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void shopNameChangeIsSavedAndReadBack() {
        loginAs("13800000001");
        // The nickName extra fills the name field before any edit.
        ChangeShopNameActivity a = open(ChangeShopNameActivity.class, new Intent().putExtra("nickName", "金品工作室"));
        assertEquals("金品工作室", ((EditText) a.findViewById(R.id.et_name)).getText().toString());
        type(a, R.id.et_name, "金品二手名表");
        a.findViewById(R.id.tv_save).performClick();
        waitForRequests(DjUrl.modify, 1);

        assertEquals("金品二手名表", backend.last(DjUrl.modify).str("nick_name"));
        assertEquals("m1001", backend.last(DjUrl.modify).str("uuid"));
        assertEquals("修改成功", lastToast());
        assertTrue(a.isFinishing());

        // The new name is read back through getPersonalInfo, so the check covers the backend's
        // stored value, not just the screen.
        assertEquals("金品二手名表", personalInfo().getMember_info().getNick_name());
    }

    /** What getPersonalInfo answers the stored session, as the Mine tab reads it. */
    static PersonalInfoBean.ResultBean personalInfo() {
        // Holds the reply set by the callback. onError leaves it null, so an error shows up as
        // waitFor never seeing a reply.
        AtomicReference<String> reply = new AtomicReference<>();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getPersonalInfo,
                new PersonalInfo(DJUser.INSTANCE.getUserUuid()), new IModel.ICallback() {
                    public void onResult(String s) { reply.set(s); }
                    public void onError() { }
                });
        waitFor(() -> reply.get() != null);
        // Parses the whole reply and returns only its result part.
        return JsonUtil.parseJsonToBean(reply.get(), PersonalInfoBean.class).getResult();
    }

    @Test
    public void emptyShopNameIsRefusedOnScreen() {
        loginAs("13800000001");
        // Opened with no extra, so the name field starts empty.
        ChangeShopNameActivity a = open(ChangeShopNameActivity.class, null);
        a.findViewById(R.id.tv_save).performClick();
        settle();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The refusal is the content of a MaterialDialog, not a toast, and no modify request is
        // sent.
        assertEquals("店铺名不能为空", d.getContentView().getText().toString());
        assertTrue(backend.requests(DjUrl.modify).isEmpty());
    }

    @Test
    public void clerkChangesPasswordOnlyWithTheRightOldOne() {
        // Sets the session fields directly instead of calling loginAs, so the screens act for the
        // clerk of the member.
        DJUser.INSTANCE.setUserUuid("m1001");
        DJUser.INSTANCE.setToken("tk-c1001");
        DJUser.INSTANCE.setClerkUuid("c1001");
        ClerkChangePWDActivity a = open(ClerkChangePWDActivity.class, null);
        // On this screen et_phone holds the old password and et_captcha the new one, as the
        // request fields below show.
        type(a, R.id.et_phone, "000000");
        type(a, R.id.et_captcha, "888888");
        a.findViewById(R.id.tv_save).performClick();
        // A wrong old password is still sent; the backend's answer produces the toast, and the
        // screen stays open.
        waitForRequests(DjUrl.modifyClerkPWD, 1);
        assertEquals("原密码错误", lastToast());
        assertFalse(a.isFinishing());

        type(a, R.id.et_phone, "111222");
        a.findViewById(R.id.tv_save).performClick();
        waitForRequests(DjUrl.modifyClerkPWD, 2);
        assertEquals("888888", backend.last(DjUrl.modifyClerkPWD).str("pwd_new"));
        assertEquals("c1001", backend.last(DjUrl.modifyClerkPWD).str("clerk_uuid"));
        assertEquals("更换成功", lastToast());
        assertTrue(a.isFinishing());
        // The backend's stored clerk record now holds the new password.
        assertEquals("888888", backend.store.find("clerks", "uuid", "c1001").get("pwd").getAsString());
    }

    @Test
    public void newPhoneIsBoundWithTheSmsCodes() {
        loginAs("13800000001");
        ChangeBindNumberActivity first = open(ChangeBindNumberActivity.class, null);
        type(first, R.id.et_phone, "13800000001");
        first.findViewById(R.id.tv_captcha).performClick();
        waitForRequests(DjUrl.sendMobileCode, 1);
        // A wrong code is refused on screen, without starting the next step.
        type(first, R.id.et_captcha, "000");
        first.findViewById(R.id.tv_next).performClick();
        assertEquals("验证码不正确", lastToast());
        assertNull(shadowOf(first).getNextStartedActivity());

        // codeSentTo returns the code the backend issued for that number, so the step passes with
        // the real code.
        type(first, R.id.et_captcha, backend.store.codeSentTo("13800000001"));
        first.findViewById(R.id.tv_next).performClick();
        BindNewMobileActivity second = open(BindNewMobileActivity.class, shadowOf(first).getNextStartedActivity());
        type(second, R.id.et_phone, "13900000099");
        second.findViewById(R.id.tv_captcha).performClick();
        waitForRequests(DjUrl.sendMobileCode, 2);
        type(second, R.id.et_captcha, backend.store.codeSentTo("13900000099"));
        second.findViewById(R.id.tv_next).performClick();
        waitForRequests(DjUrl.modifyMobile, 1);

        assertEquals("13900000099", backend.last(DjUrl.modifyMobile).str("new_mobile"));
        assertEquals("m1001", backend.last(DjUrl.modifyMobile).str("member_uuid"));
        assertEquals("更换成功", lastToast());
        // Binding the new number finishes both the new-number screen and the first screen beneath
        // it.
        assertTrue(second.isFinishing() && first.isFinishing());
        // The account record in the backend store now carries the new mobile.
        assertEquals("13900000099", backend.store.find("accounts", "uuid", "m1001").get("mobile").getAsString());
    }
}
