/*
 * Gives the feed, peer, chat and message tests a signed-in member, a way to open an activity with
 * string extras, and a way to choose a photo in the Matisse picker without user input. session
 * caches what login returns, start builds the intent, and pickPhoto writes a real JPEG, clicks
 * through the picker's views and hands its result back to the activity that asked for it.
 */
package evtabex.luqin.com.duojin.feed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;

import com.zhihu.matisse.ui.MatisseActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import evtabex.luqin.com.duojin.AppTest;
import evtabex.luqin.com.duojin.utils.SpUtils;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the feed, peer, chat and message tests. */
abstract class FeedTestBase extends AppTest {

    /** Stores a seeded session with the profile values the main screen caches (level, nickname). */
    protected void session(String mobile) {
        // Only member_info's level and nick_name are cached; if either field is missing, get
        // returns null and the call throws.
        com.google.gson.JsonObject info = loginAs(mobile).getAsJsonObject("member_info");
        SpUtils.INSTANCE.putString("level", info.get("level").getAsString());
        SpUtils.INSTANCE.putString("nickname", info.get("nick_name").getAsString());
    }

    protected <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent();
        // Extras alternate key then value. An odd count throws on the last key, because i + 1 is
        // past the end of the array.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(type, intent);
    }

    /** Picks a new photo in the picker the host opened and hands the choice back to the host. */
    protected static void pickPhoto(Activity host, String name) throws IOException {
        // The file is written into the picker's folder so the picker can list it; it is looked up
        // later by the same name.
        File file = new File(MatisseActivity.getFolder(host), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 40 bitmap compressed to JPEG at quality 90 gives the picker a file it can
            // decode.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The host must already have started the picker for a result. Its intent is reused to
        // build the picker, so the picker gets the host's options.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, request.intent).setup().get();
        View root = picker.getWindow().getDecorView();
        View cell = find(root, name);
        AbsListView grid = (AbsListView) cell.getParent();
        // The cell is clicked through its list view, so the grid's item click handler runs with
        // the cell's position.
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        View confirm = null;
        // The confirm label shows the picked count over the allowed maximum, and that maximum
        // depends on the host, so values 1 to 9 are tried. If none matches, confirm stays null and
        // the click below throws.
        for (int max = 1; max <= 9 && confirm == null; max++) {
            confirm = find(root, "确定(1/" + max + ")");
        }
        confirm.performClick();
        // Delivers the picker's result code and data to the host as though the picker had
        // finished.
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
