/*
 * Walks the three-page registration ViewPager (phone and SMS code, password, done) and checks the
 * requests sent and the accounts the backend stores. page finds a page's view by fragment class
 * among the activity's fragments and throws an AssertionError naming the class if that page is
 * absent. The SMS code is read back from the backend store rather than written into the test.
 * dialogText assumes the latest dialog is a MaterialDialog.
 */
package evtabex.luqin.com.duojin.unreached;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.RegisterActivity;
import evtabex.luqin.com.duojin.fragment.PhoneAuthFragment;
import evtabex.luqin.com.duojin.fragment.SetPassWordFragment;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register in three steps: phone and SMS code, password, done. */
public class RegisterTest extends AppTest {
    private static final String PHONE = "19900000009";

    private static View page(RegisterActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String dialogText() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    @Test
    public void newPhoneRegistersWithCodeAndPassword() {
        RegisterActivity a = open(RegisterActivity.class, null);
        ViewPager pager = a.findViewById(R.id.vp_register);
        View phone = page(a, PhoneAuthFragment.class);
        type(phone, R.id.et_userphone, PHONE);
        phone.findViewById(R.id.tv_captcha).performClick();
        waitForRequests(DjUrl.sendMobileCode, 1);
        // The phone number is sent under the parameter name value1.
        assertEquals(PHONE, backend.last(DjUrl.sendMobileCode).str("value1"));

        // The typed code is the one the backend recorded for PHONE, so verification passes.
        type(phone, R.id.et_captcha, backend.store.codeSentTo(PHONE));
        phone.findViewById(R.id.tv_next).performClick();
        waitForRequests(DjUrl.loginByCode, 1);
        // A correct code moves the pager to the password page.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(PHONE, backend.last(DjUrl.loginByCode).str("mobile"));
        // a shop of its own: no other account under its uuid, and an empty stock
        String uuid = backend.store.find("accounts", "mobile", PHONE).get("uuid").getAsString();
        assertEquals(PHONE, backend.store.find("accounts", "uuid", uuid).get("mobile").getAsString());
        // Null means no product was published under the new uuid.
        assertNull(backend.store.find("products", "publish_member_uuid", uuid));

        View password = page(a, SetPassWordFragment.class);
        type(password, R.id.et_password, "abc123");
        // The second password differs by one character, which must show a dialog and send no
        // resetPwd request.
        type(password, R.id.et_password2, "abc124");
        password.findViewById(R.id.tv_next).performClick();
        settle();
        assertEquals("两次密码不一致", dialogText());
        assertTrue(backend.requests(DjUrl.resetPwd).isEmpty());

        type(password, R.id.et_password2, "abc123");
        password.findViewById(R.id.tv_next).performClick();
        waitForRequests(DjUrl.resetPwd, 1);
        assertEquals(PHONE, backend.last(DjUrl.resetPwd).str("mobile"));
        // resetPwd carries the SMS code from step one as mobile_code, so the code has to persist
        // across pages.
        assertEquals(backend.store.codeSentTo(PHONE), backend.last(DjUrl.resetPwd).str("mobile_code"));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(texts(a).contains("注册成功"));
        // The stored password is the plain value that was entered.
        assertEquals("abc123", backend.store.find("accounts", "mobile", PHONE).get("password").getAsString());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStays() {
        RegisterActivity a = open(RegisterActivity.class, null);
        View phone = page(a, PhoneAuthFragment.class);
        type(phone, R.id.et_userphone, PHONE);
        phone.findViewById(R.id.tv_captcha).performClick();
        waitForRequests(DjUrl.sendMobileCode, 1);
        // Chooses a code sure to differ from the one sent: "000000", or "111111" when "000000" was
        // the one sent.
        type(phone, R.id.et_captcha, "000000".equals(backend.store.codeSentTo(PHONE)) ? "111111" : "000000");
        phone.findViewById(R.id.tv_next).performClick();
        waitForRequests(DjUrl.loginByCode, 1);
        assertEquals("验证码错误", dialogText());
        assertEquals(0, ((ViewPager) a.findViewById(R.id.vp_register)).getCurrentItem());
        // A rejected code leaves no mobileCode saved in SpUtils.
        assertEquals("", SpUtils.INSTANCE.getString("mobileCode", ""));
    }
}
