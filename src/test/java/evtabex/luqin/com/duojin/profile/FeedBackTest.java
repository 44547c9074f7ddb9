/*
 * Submits feedback end to end. An empty submit is refused first. Then an image is copied into the
 * picker's folder, chosen through MatisseActivity and uploaded. Finally, the text and the uploaded
 * image's URL reach submmitSuggest, and the backend stores one suggestion. tapItem and find are
 * small helpers for tapping adapter items and searching a view tree.
 */
package evtabex.luqin.com.duojin.profile;

import evtabex.luqin.com.duojin.AppTest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.FeedBackActivity;
import evtabex.luqin.com.duojin.http.DjUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with text and a photo. */
public class FeedBackTest extends AppTest {

    /**
     * Binds a fresh view for the position and taps it with id 0, which works for listeners that
     * read only the position.
     */
    static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match, or
     * null. A null text matches any view of the type; a non-null text needs a TextView subtype,
     * since the view is cast to one.
     */
    static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(String.valueOf(((android.widget.TextView) v).getText())))) {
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

    @Test
    public void feedbackWithTextAndPhotoIsSubmitted() throws Exception {
        loginAs("13800000001");
        FeedBackActivity a = open(FeedBackActivity.class, null);
        a.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("请输入反馈内容", lastToast());
        assertTrue(backend.requests(DjUrl.submmitSuggest).isEmpty());

        // The picker lists files from this folder. Files.copy throws if shot.png is already there,
        // so the test relies on the folder not holding it from an earlier run.
        File folder = MatisseActivity.getFolder(a);
        folder.mkdirs();
        java.nio.file.Files.copy(new File("src/main/res/drawable-xhdpi/tianjia.png").toPath(), new File(folder, "shot.png").toPath());
        GridView grid = a.findViewById(R.id.gv_photo);
        // Tile 0 is the add-photo tile at this point, and tapping it starts the picker for a
        // result.
        tapItem(grid, 0);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        MatisseActivity picker = open(MatisseActivity.class, pick.intent);
        View root = picker.getWindow().getDecorView();
        tapItem(find(root, GridView.class, null), 0);
        // The confirm button is found by its label, which counts the one picked image out of a
        // maximum of 9.
        find(root, Button.class, "确定(1/9)").performClick();
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForRequests(DjUrl.proUpload, 1);
        // The grid grows from 1 to 2 tiles: the uploaded photo, whose delete icon shows, plus the
        // add tile.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        View tile = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.iv_detele).getVisibility());

        ((android.widget.EditText) a.findViewById(R.id.et_content)).setText("希望增加批量上架");
        ((android.widget.EditText) a.findViewById(R.id.et_tel)).setText("13800000001");
        a.findViewById(R.id.tv_submit).performClick();
        waitForRequests(DjUrl.submmitSuggest, 1);

        assertEquals("希望增加批量上架", backend.last(DjUrl.submmitSuggest).str("content"));
        assertEquals(1, backend.last(DjUrl.submmitSuggest).json().getAsJsonArray("img_list").size());
        // The single img_list entry is the URL proUpload returned, which contains /files/.
        assertTrue(backend.last(DjUrl.submmitSuggest).json().getAsJsonArray("img_list").get(0).getAsString().contains("/files/"));
        assertEquals("提交成功", lastToast());
        assertTrue(a.isFinishing());
        assertEquals(1, backend.store.list("suggestions").size());
    }
}
