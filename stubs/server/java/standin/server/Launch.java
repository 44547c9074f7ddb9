/**
 * The start: runs the app under Robolectric from the manifest's launcher, with the backend
 * stand-in, and prints the screen it lands on (its activity and visible texts).
 *
 *   mvn test -Dtest=Launch                              logged out
 *   mvn test -Dtest=Launch -Dlaunch.phone=13800000001   with that seeded account's session
 */
package standin.server;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evtabex.luqin.com.duojin.http.DJUser;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Backend backend = new Backend().start();
        OkHttpUtils.initClient(backend.client());
        String phone = System.getProperty("launch.phone", "");
        if (!phone.isEmpty()) {
            JsonObject account = backend.store.find("accounts", "mobile", phone);
            DJUser.INSTANCE.setUserUuid(account.get("uuid").getAsString());
            DJUser.INSTANCE.setToken(account.get("token").getAsString());
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(intent);
        // Follow the screens the launcher hands on to, as the user would see them.
        for (Intent next; screen.isFinishing() && (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            screen = start(next);
        }
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("\n=== The app landed on " + screen.getClass().getName() + " ===\n");
        print(screen.getWindow().getDecorView(), out);
        System.out.println(out);
        backend.shutdown();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Prints the texts of the views on screen (pages a pager keeps off screen are left out). */
    private static void print(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
