/*
 * Checks binding, unbinding and switching accounts on share platforms. openPlatform logs in, waits
 * for the platform list and opens one platform's screen from the intent its row tap started.
 * rowAccount reads the account that list shows for a platform. Each test acts on the platform or
 * account screen, then waits for a second getSharePlatform request before reading the row again,
 * since the new account shows only after that reload.
 */
package evtabex.luqin.com.duojin.profile;

import evtabex.luqin.com.duojin.AppTest;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.platfrom.view.BindAccountActivity;
import evtabex.luqin.com.duojin.platfrom.view.BindPlatfromActivity;
import evtabex.luqin.com.duojin.platfrom.view.PlatfromActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding, switching and unbinding platform accounts. */
public class PlatformTest extends AppTest {
    /**
     * Set by openPlatform; rowAccount reads through it, so openPlatform must run first in each
     * test.
     */
    private PlatfromActivity list;

    private static View row(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    /**
     * Binds the row again on each call, so it reflects the adapter's current data after a reload.
     */
    private String rowAccount(int position) {
        return ((TextView) row(list.findViewById(R.id.lv_list), position).findViewById(R.id.tv_phone)).getText().toString();
    }

    /** The platform list, then a tap on the platform's row. */
    private BindPlatfromActivity openPlatform(int position) {
        loginAs("13800000001");
        list = open(PlatfromActivity.class, null);
        // The list must have loaded once before its rows can be bound and tapped.
        waitForRequests(DjUrl.getSharePlatform, 1);
        ListView lv = list.findViewById(R.id.lv_list);
        lv.performItemClick(row(lv, position), position, 0);
        return open(BindPlatfromActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void bindingAnAccountShowsItInTheList() {
        BindPlatfromActivity platform = openPlatform(1);
        // A platform with no bound account shows a prompt to bind instead of an account.
        assertEquals("去绑定账号", rowAccount(1));
        assertEquals("爱丁猫", ((TextView) platform.findViewById(R.id.tv_title)).getText().toString());
        platform.findViewById(R.id.tv_bind).performClick();
        BindAccountActivity bind = open(BindAccountActivity.class, shadowOf(platform).getNextStartedActivity());
        ((EditText) bind.findViewById(R.id.et_useraccount)).setText("jinpin_adm");
        // With only a username filled in, the request is still sent, as the count of 1 shows. The
        // answer is the missing-credentials toast, and the screen stays open.
        bind.findViewById(R.id.tv_bind).performClick();
        waitForRequests(DjUrl.addPlatformAccount, 1);
        assertEquals("请输入账号和密码", lastToast());
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.et_userpwd)).setText("adm123");
        bind.findViewById(R.id.tv_bind).performClick();
        waitForRequests(DjUrl.addPlatformAccount, 2);
        // code names the platform, and username and pwd carry what was typed.
        assertEquals("aidingmao", backend.last(DjUrl.addPlatformAccount).str("code"));
        assertEquals("jinpin_adm", backend.last(DjUrl.addPlatformAccount).str("username"));
        assertEquals("adm123", backend.last(DjUrl.addPlatformAccount).str("pwd"));
        assertEquals("绑定成功", lastToast());
        assertTrue(bind.isFinishing() && platform.isFinishing());
        waitForRequests(DjUrl.getSharePlatform, 2);
        assertEquals("jinpin_adm", rowAccount(1));
    }

    @Test
    public void unbindingRemovesTheAccount() {
        BindPlatfromActivity platform = openPlatform(0);
        assertEquals("jinpin_ph", rowAccount(0));
        ListView accounts = platform.findViewById(R.id.lv_list);
        accounts.performItemClick(row(accounts, 0), 0, 0);
        BindAccountActivity unbind = open(BindAccountActivity.class, shadowOf(platform).getNextStartedActivity());
        assertEquals("解绑", ((TextView) unbind.findViewById(R.id.tv_bind)).getText().toString());
        // In unbind mode the button reads unbind and the password row is hidden.
        assertEquals(View.GONE, unbind.findViewById(R.id.rl_pwd).getVisibility());
        unbind.findViewById(R.id.tv_bind).performClick();
        waitForRequests(DjUrl.opPlatformAccount, 1);

        assertEquals("jinpin_ph", backend.last(DjUrl.opPlatformAccount).str("username"));
        // opPlatformAccount uses type 0 to unbind and type 1 to make an account the one in use.
        assertEquals("0", backend.last(DjUrl.opPlatformAccount).str("type"));
        assertEquals("解绑成功", lastToast());
        waitForRequests(DjUrl.getSharePlatform, 2);
        assertEquals("jinpin_ph2", rowAccount(0));
        ListView lv = list.findViewById(R.id.lv_list);
        lv.performItemClick(row(lv, 0), 0, 0);
        // After the reload, tapping the platform's row passes only the remaining account in the
        // list extra.
        assertEquals(Arrays.asList("jinpin_ph2"), shadowOf(list).getNextStartedActivity().getStringArrayListExtra("list"));
    }

    @Test
    public void tickingAnotherAccountMakesItTheOneInUse() {
        BindPlatfromActivity platform = openPlatform(0);
        ListView accounts = platform.findViewById(R.id.lv_list);
        // Ticking row 1's check box sends the switch at once, with no confirmation step.
        row(accounts, 1).findViewById(R.id.scb_check).performClick();
        waitForRequests(DjUrl.opPlatformAccount, 1);
        assertEquals("jinpin_ph2", backend.last(DjUrl.opPlatformAccount).str("username"));
        assertEquals("1", backend.last(DjUrl.opPlatformAccount).str("type"));
        assertTrue(platform.isFinishing());
        waitForRequests(DjUrl.getSharePlatform, 2);
        assertEquals("jinpin_ph2", rowAccount(0));
    }
}
