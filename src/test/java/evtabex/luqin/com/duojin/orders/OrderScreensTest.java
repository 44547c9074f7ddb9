package evtabex.luqin.com.duojin.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.AppTest;
import evtabex.luqin.com.duojin.R;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the order and refund screens. */
public abstract class OrderScreensTest extends AppTest {
    /** Taps a view; the binders' debouncing listeners take one tap a main-looper turn. */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** The intent the activity started for a result to a screen of the type. */
    protected static Intent forResult(Activity from, Class<?> type) {
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (r.intent.getComponent().getClassName().equals(type.getName())) {
                return r.intent;
            }
        }
        throw new AssertionError("nothing started for " + type.getSimpleName());
    }

    /** The list of the order tab showing the fragment class. */
    protected static ListView tab(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.lv_list);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Row i of a list, bound by its adapter, with the list as parent. */
    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** The texts of every row of a list. */
    protected static List<String> rowTexts(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.addAll(texts(row(list, i)));
        }
        return out;
    }
}
