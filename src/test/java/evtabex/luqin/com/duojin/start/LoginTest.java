/*
 * Runs the login screens against the backend and checks what the shared user singleton holds
 * afterwards. The cases cover the SMS-code login and the password login. They also cover a
 * forgotten-password reset followed by a login with the new password, and a clerk login followed
 * by logout and an owner login. Codes are read from the backend store after each send request.
 * Wrong inputs are checked through the error dialog or toast before the right ones succeed.
 */
package evtabex.luqin.com.duojin.start;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.CaptchaLoginActivity;
import evtabex.luqin.com.duojin.activity.ChangePassWordActivity;
import evtabex.luqin.com.duojin.activity.EmployeeLoginActivity;
import evtabex.luqin.com.duojin.activity.ModificationPsonActivity;
import evtabex.luqin.com.duojin.activity.PassWordLogjinActivity;
import evtabex.luqin.com.duojin.activity.StartActivity;
import evtabex.luqin.com.duojin.fragment.MineFragment;
import evtabex.luqin.com.duojin.http.DJUser;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.main.view.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** SMS, password and clerk logins, the password reset, and logout. */
public class LoginTest extends MainScreenTest {
    /**
     * The number of account m1001, used by every test here except the clerk-login part of the last
     * one.
     */
    private static final String PHONE = "13800000001";

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Settles before clicking so that earlier replies and dialogs are handled. Unlike the revenue
     * tests' tap, it does not idle the looper afterwards, so callers wait on requests instead.
     */
    private static void tap(Activity a, int id) {
        settle();
        a.findViewById(id).performClick();
    }

    /**
     * Returns the content text of the latest dialog, as given by the dialog() helper.
     */
    private static String dialogText() {
        return dialog().getContentView().getText().toString();
    }

    /** Asks for a code on the screen and returns the one the stand-in sent to the phone. */
    private String requestCode(Activity a, int sendButton, int sentBefore) {
        // sentBefore is the send-request count before this tap, so the wait ends on this tap's
        // request.
        tap(a, sendButton);
        waitForRequests(DjUrl.sendMobileCode, sentBefore + 1);
        return backend.store.codeSentTo(PHONE);
    }

    @Test
    public void smsCodeLogsInStoresTheSessionAndOpensTheMainScreen() {
        CaptchaLoginActivity login = open(CaptchaLoginActivity.class, null);
        type(login, R.id.et_userphone, "1380000");
        tap(login, R.id.tv_captcha);
        // A seven-digit number is refused before any send request is made.
        assertEquals("请输入正确的手机号", dialogText());
        assertTrue(backend.requests(DjUrl.sendMobileCode).isEmpty());

        type(login, R.id.et_userphone, PHONE);
        String code = requestCode(login, R.id.tv_captcha, 0);
        // Types a code that surely differs from the one sent: if 000000 was sent this types
        // 000001, otherwise it types 000000.
        type(login, R.id.et_captcha, code.equals("000000") ? "000001" : "000000");
        tap(login, R.id.tv_login);
        waitForRequests(DjUrl.loginByCode, 1);
        assertEquals("验证码错误", dialogText());
        // The failed login leaves the user logged out.
        assertFalse(DJUser.INSTANCE.isLogin());

        type(login, R.id.et_captcha, code);
        tap(login, R.id.tv_login);
        waitForRequests(DjUrl.loginByCode, 2);
        assertEquals(code, backend.last(DjUrl.loginByCode).str("mobile_code"));
        assertEquals("m1001", DJUser.INSTANCE.getUserUuid());
        // The session token equals the token the backend store keeps for account m1001.
        assertEquals(backend.store.find("accounts", "uuid", "m1001").get("token").getAsString(), DJUser.INSTANCE.getToken());
        next(login, MainActivity.class);
    }

    @Test
    public void passwordLogsInAndAWrongOneShowsTheServersMessage() {
        CaptchaLoginActivity captcha = open(CaptchaLoginActivity.class, null);
        tap(captcha, R.id.tv_passwordlojin);
        PassWordLogjinActivity login = next(captcha, PassWordLogjinActivity.class);
        type(login, R.id.et_userphone, PHONE);
        type(login, R.id.et_captcha, "999999");
        tap(login, R.id.tv_login);
        waitForRequests(DjUrl.loginByPwd, 1);
        // The wrong password shows the backend's own message in the dialog.
        assertEquals("账号或密码错误", dialogText());

        type(login, R.id.et_captcha, "123456");
        tap(login, R.id.tv_login);
        waitForRequests(DjUrl.loginByPwd, 2);
        assertEquals("m1001", DJUser.INSTANCE.getUserUuid());
        next(login, MainActivity.class);
    }

    @Test
    public void forgotPasswordCarriesThePhoneAndTheNewPasswordLogsIn() {
        PassWordLogjinActivity login = open(PassWordLogjinActivity.class, null);
        type(login, R.id.et_userphone, PHONE);
        tap(login, R.id.tv_forgetpassword);
        ChangePassWordActivity reset = next(login, ChangePassWordActivity.class);
        // The reset screen shows the phone number typed on the login screen.
        assertEquals(PHONE, ((TextView) reset.findViewById(R.id.tv_phone)).getText().toString());

        String code = requestCode(reset, R.id.tv_send, 0);
        type(reset, R.id.et_captcha, code);
        type(reset, R.id.et_pwd, "abc12345");
        tap(reset, R.id.tv_save);
        waitForRequests(DjUrl.resetPwd, 1);
        assertEquals("abc12345", backend.last(DjUrl.resetPwd).str("pwd"));
        assertEquals("修改成功", lastToast());
        // A successful reset also logs the user in and leads to the main screen.
        assertEquals("m1001", DJUser.INSTANCE.getUserUuid());
        next(reset, MainActivity.class);

        // Logs out so the next login starts from no session. The password-login count expected
        // below is 1 because this test has made no password login before.
        DJUser.INSTANCE.exit();
        PassWordLogjinActivity again = open(PassWordLogjinActivity.class, null);
        type(again, R.id.et_userphone, PHONE);
        type(again, R.id.et_captcha, "abc12345");
        tap(again, R.id.tv_login);
        waitForRequests(DjUrl.loginByPwd, 1);
        next(again, MainActivity.class);
    }

    @Test
    public void aClerkIsMarkedUntilLogoutAndTheOwnerThenLogsInAsHimself() {
        EmployeeLoginActivity clerk = open(EmployeeLoginActivity.class, null);
        type(clerk, R.id.et_userphone, "xiaozhang");
        type(clerk, R.id.et_captcha, "111222");
        tap(clerk, R.id.tv_login);
        waitForRequests(DjUrl.clerkLogin, 1);
        assertEquals("c1001", DJUser.INSTANCE.getClerkUuid());
        MainActivity main = next(clerk, MainActivity.class);
        waitForRequests(DjUrl.getPersonalInfo, 1);
        // Requests made while a clerk is logged in carry that clerk's uuid in a clerk-uuid header.
        assertEquals("c1001", backend.last(DjUrl.getPersonalInfo).header("clerk-uuid"));
        MineFragment mine = (MineFragment) tab(main, "我的");
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.tv_isclerk).getVisibility());

        // Logout from the profile screen returns to login, and the launcher then lands there.
        int shown = backend.requests(DjUrl.getPersonalInfo).size();
        ModificationPsonActivity profile = open(ModificationPsonActivity.class, null);
        // Waits only for the profile screen's own request, counted on top of those made earlier.
        waitForRequests(DjUrl.getPersonalInfo, shown + 1);
        assertEquals("xiaozhang", ((TextView) profile.findViewById(R.id.tv_useraccount)).getText().toString());
        tap(profile, R.id.tv_exit);
        // Confirms the logout prompt.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        next(profile, CaptchaLoginActivity.class);
        assertFalse(DJUser.INSTANCE.isLogin());
        // With the session cleared, the launcher screen goes straight to the code-login screen.
        next(open(StartActivity.class, null), CaptchaLoginActivity.class);

        loginAs(PHONE);
        // Counts earlier personal-info requests so the wait covers only the main screen's request.
        int before = backend.requests(DjUrl.getPersonalInfo).size();
        openMain();
        waitForRequests(DjUrl.getPersonalInfo, before + 1);
        // The owner's request has no clerk-uuid header, so the clerk marking did not outlast
        // logout.
        assertNull(backend.last(DjUrl.getPersonalInfo).header("clerk-uuid"));
    }
}
