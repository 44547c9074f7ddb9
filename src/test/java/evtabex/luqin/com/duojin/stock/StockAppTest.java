package evtabex.luqin.com.duojin.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.AppTest;
import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.StockManagerActivity;
import evtabex.luqin.com.duojin.http.DjUrl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Base of the stock tests: the merchant m1001 on the stock list, and helpers for the screens it opens. */
public abstract class StockAppTest extends AppTest {
    /** Screens opened by a test; destroyed after it, so none stays on the app's bus. */
    protected StockManagerActivity stock;

    @Before
    public void openStock() {
        loginAs("13800000001");
        stock = open(StockManagerActivity.class, new Intent());
        waitForRequests(DjUrl.findBySeller, 1);
    }

    /** Opens the screen the activity started for a result. */
    @Override
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return open(type, started.intent);
    }

    /** Clicks a view once ButterKnife takes clicks again (it drops one right after another). */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    protected List<String> rows() {
        ListView lv = stock.findViewById(R.id.lv_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            out.add(String.join(" ", texts(item(lv, i))));
        }
        return out;
    }
}
