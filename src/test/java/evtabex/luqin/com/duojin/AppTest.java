package evtabex.luqin.com.duojin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import butterknife.internal.DebouncingOnClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import cn.jpush.im.android.api.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import evtabex.luqin.com.duojin.http.DJUser;
import evtabex.luqin.com.duojin.main.view.MainActivity;
import evtabex.luqin.com.duojin.utils.AppBus;
import standin.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the application from the manifest runs under Robolectric, and every
 * request for the app's hosts reaches a fresh backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startBackend() throws ReflectiveOperationException {
        // Each test gets a fresh event bus, so screens left registered by an earlier test hear nothing.
        Field bus = AppBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife drops clicks until a runnable it posted runs; one left queued when an
        // earlier test ended would drop every click of this one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // and a fresh IM, with no user signed in and no receivers left from an earlier test.
        StandIn.reset();
        backend = new Backend().start();
        OkHttpUtils.initClient(backend.client());
    }

    @After
    public void stopBackend() {
        backend.shutdown();
    }

    /** Stores the session of a seeded account (accounts.json), as a login would. */
    protected JsonObject loginAs(String mobile) {
        JsonObject account = backend.store.find("accounts", "mobile", mobile);
        DJUser.INSTANCE.setUserUuid(account.get("uuid").getAsString());
        DJUser.INSTANCE.setToken(account.get("token").getAsString());
        return account;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Hands the picker's result back to the screen that started it, then lets the posted work run
     * (ButterKnife takes clicks again only after that).
     */
    protected static void answer(Activity from, Activity picker) {
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View item(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    protected static void tap(AdapterView<?> list, int i) {
        list.performItemClick(item(list, i), i, 0);
    }

    /** Waits until the stand-in has answered n requests to the path. */
    protected void waitForRequests(String path, int n) {
        waitFor(() -> backend.requests(path).size() >= n);
        settle();
    }

    /** Lets the replies in flight arrive and their callbacks run. */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen as the system would; it is destroyed after the test. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    /** Opens the screen the activity started last, checking its class. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T shown = open(type, intent);
        // As on a device, a screen that finished itself goes once the next one is up.
        for (ActivityController<?> c : new ArrayList<>(screens)) {
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                screens.remove(c);
            }
        }
        return shown;
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
    }

    /** Taps the bottom tab with the title and returns the page it shows. */
    protected static Fragment tab(MainActivity main, String title) {
        View label = find(main.findViewById(R.id.tabLayout), title);
        ((View) label.getParent().getParent()).performClick();
        settle();
        ViewPager pager = main.findViewById(R.id.MainViewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The first shown view under root whose text or content description is the label, or null. */
    protected static View find(View root, String label) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        CharSequence text = root instanceof TextView ? ((TextView) root).getText() : null;
        if (label.equals(String.valueOf(root.getContentDescription())) || (text != null && label.equals(text.toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first web view under the root, or null. */
    protected static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays a list out so its rows exist. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The dialog shown last (a MaterialDialog). */
    protected static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown text views under the root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
