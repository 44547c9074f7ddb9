package evtabex.luqin.com.duojin.exhibition;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.StandIn;
import evtabex.luqin.com.duojin.AppTest;
import evtabex.luqin.com.duojin.utils.SpUtils;


/** Helpers for the fair's screens: a stored session in the fair the studio found (e1001). */
public abstract class FairTest extends AppTest {

    /** Logs in and keeps what the studio keeps when the fair is open. */
    protected void enterFair(String mobile) {
        StandIn.reset();
        com.google.gson.JsonObject info = loginAs(mobile).getAsJsonObject("member_info");
        SpUtils.INSTANCE.putString("nickname", info.get("nick_name").getAsString());
        SpUtils.INSTANCE.putString("exhibition_member_uuid", "e1001");
        SpUtils.INSTANCE.putString("exhibition_name", "2026 冬季名品展");
    }

    /** The list's rows, laid out. */
    protected static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    protected static List<String> rowTexts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) {
            out.addAll(texts(row));
        }
        return out;
    }

    /** The row showing the text. */
    protected static View row(RecyclerView rv, String text) {
        for (View row : rows(rv)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rowTexts(rv));
    }

    /** Taps a button of the dialog shown last. */
    protected static void answer(DialogAction which) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).performClick();
    }
}
