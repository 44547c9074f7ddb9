package evtabex.luqin.com.duojin.profile;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.AppTest;

/** Opens screens and destroys them after the test, so those on the app's bus leave it. */
public abstract class ScreenTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void destroyScreens() {
        opened.forEach(ActivityController::destroy);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }
}
