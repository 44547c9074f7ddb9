/*
 * Starts the app through the package's launch intent and checks where it routes: to the SMS login
 * when no session is stored, to the main screen when one is. Further tests check the main screen
 * against the backend: a rejected token sends the user back to login with a toast, and a newer
 * version shows the update dialog.
 */
package evtabex.luqin.com.duojin.start;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.CaptchaLoginActivity;
import evtabex.luqin.com.duojin.activity.DJWebViewActivity;
import evtabex.luqin.com.duojin.activity.StartActivity;
import evtabex.luqin.com.duojin.fragment.MineFragment;
import evtabex.luqin.com.duojin.main.view.MainActivity;
import evtabex.luqin.com.duojin.main.view.MainFragment;
import evtabex.luqin.com.duojin.main.view.MainMessageFragment;
import evtabex.luqin.com.duojin.main.view.StudioFragment;
import evtabex.luqin.com.duojin.http.DJUser;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher routes by the stored session; the main screen checks it and the version. */
public class StartTest extends MainScreenTest {

    /**
     * Resolving the launcher intent from the package manager also checks the manifest: the
     * launcher activity must be StartActivity, which is then opened with that same intent.
     */
    private StartActivity launch() {
        Intent launcher = DuojinApplication.getContext().getPackageManager()
                .getLaunchIntentForPackage(DuojinApplication.getContext().getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return open(StartActivity.class, launcher);
    }

    @Test
    public void loggedOutTheLauncherLandsOnSmsLogin() {
        // No loginAs runs first, so there is no stored session and login is the expected next
        // screen.
        next(launch(), CaptchaLoginActivity.class);
    }

    @Test
    public void loggedInItLandsOnTheMainScreenWhoseTabsOpenTheirPages() {
        loginAs("13800000001");
        StartActivity start = launch();
        // StartActivity finishes once it has routed, so it is already finishing when the main
        // screen is checked.
        assertTrue(start.isFinishing());
        MainActivity main = next(start, MainActivity.class);
        waitForRequests(DjUrl.getVersion, 1);
        assertTrue(tab(main, "同行圈") instanceof MainFragment);
        assertTrue(tab(main, "工作室") instanceof StudioFragment);
        assertTrue(tab(main, "消息") instanceof MainMessageFragment);
        Fragment mine = tab(main, "我的");
        assertTrue(mine instanceof MineFragment);
        // The rank page's address carries the member uuid and the current token, so the expected
        // address is built from DJUser's token when the assertion runs.
        mine.getView().findViewById(R.id.rl_shopauth).performClick(); // 店铺等级: the rank page, with the session
        assertEquals("https://wap.marketplace.example/app/rank.html?member_uuid=m1001&token=" + DJUser.INSTANCE.getToken(),
                shadowOf(webView(next(main, DJWebViewActivity.class).getWindow().getDecorView())).getLastLoadedUrl());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aSessionTheServerRejectsReturnsToLogin() {
        loginAs("13800000001");
        // Replacing the token after login leaves a session the backend rejects; opening the main
        // screen then shows the toast, clears the login and starts the login screen.
        DJUser.INSTANCE.setToken("tk-expired");
        MainActivity main = openMain();
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
        assertFalse(DJUser.INSTANCE.isLogin());
        next(main, CaptchaLoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        // The stored system version must be raised before the main screen opens, since its
        // getVersion reply is what makes the dialog appear with its release note.
        backend.store.obj("system").addProperty("version", "9.9.9");
        loginAs("13800000001");
        openMain();
        waitForRequests(DjUrl.getVersion, 1);
        assertEquals("当前有新版本! 修复已知问题", dialog().getContentView().getText().toString());
    }
}
