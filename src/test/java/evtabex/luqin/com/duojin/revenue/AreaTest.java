package evtabex.luqin.com.duojin.revenue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.shadows.ShadowDialog;


import evtabex.luqin.com.duojin.AppTest;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the revenue, employee and certification tests. */
public abstract class AreaTest extends AppTest {
    @Override
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T shown = super.open(type, intent);
        settle();
        return shown;
    }

    /** Taps the view, then runs the main looper (ButterKnife's listeners wait for it between taps). */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    protected static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    protected static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /** Taps the positive button of the dialog shown last. */
    protected static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((MaterialDialog) d).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** The first view of the type (with the text, if given) under the root. */
    protected static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(String.valueOf(((TextView) v).getText())))) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
