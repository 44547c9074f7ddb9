/*
 * Opens "my booth" at a fair, checks the booth and its sales figures, then edits the booth. The
 * edit covers the empty-name refusal, adding a photo through the picker and saving name,
 * introduction and photos. Backend requests are waited for by count, and the screen is reopened at
 * the end to read the saved name. find is the local depth-first search for a view by type and
 * optional text.
 */
package evtabex.luqin.com.duojin.exhibition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionMineActivity;
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionShopEditActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import standin.server.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My booth: the booth and its figures; editing its name, introduction and photos. */
public class BoothTest extends FairTest {

    /**
     * Shared by the test: enters the fair, opens the booth screen, checks the first ten texts,
     * then taps the header to reach the editor.
     */
    private ExhibitionShopEditActivity openEditor() {
        enterFair("13800000001");
        ExhibitionMineActivity mine = open(ExhibitionMineActivity.class, null);
        // Both the booth request and the figures request must arrive before the screen's texts are
        // read.
        waitForRequests(DjUrl.getHomeExhibitionMember, 1);
        waitForRequests(DjUrl.getExhibitionEnd, 1);
        assertEquals("e1001", backend.last(DjUrl.getHomeExhibitionMember).str("exhibition_uuid"));
        assertEquals("m1001", backend.last(DjUrl.getExhibitionEnd).str("member_uuid"));
        // the booth, then what it sold at the fair (36500, 1 piece; second behind the peer shop)
        assertEquals(java.util.Arrays.asList("金品工作室 A12", "名表名包，展会特价", "成交金额", "36500", "排名", "2",
                "售出件数", "1", "排名", "2"), texts(mine).subList(0, 10));
        mine.findViewById(R.id.clHead).performClick();
        return next(mine, ExhibitionShopEditActivity.class);
    }

    @Test
    public void editingTheBoothSendsItsNameIntroductionAndPhotosAndAnEmptyNameIsRefused() throws IOException {
        ExhibitionShopEditActivity edit = openEditor();
        EditText name = edit.findViewById(R.id.etName);
        assertEquals("金品工作室 A12", name.getText().toString());
        RecyclerView photos = edit.findViewById(R.id.rvPhoto);
        waitFor(() -> photos.getAdapter().getItemCount() == 2); // the booth's photo, then the add tile

        // An empty name must be refused with a toast and no edit request.
        name.setText("");
        edit.findViewById(R.id.btSave).performClick();
        assertEquals("请输入展位名称", lastToast());
        assertEquals(0, backend.requests(DjUrl.editExhibitionMember).size());

        // Puts one image in the picker's folder so the grid has an item to tap.
        File folder = MatisseActivity.getFolder(edit);
        folder.mkdirs();
        java.nio.file.Files.copy(new File("src/main/res/drawable-xhdpi/tianjia.png").toPath(), new File(folder, "booth.png").toPath());
        // Row 1 is the add tile that follows the existing photo.
        rows(photos).get(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        MatisseActivity picker = open(MatisseActivity.class, pick.intent);
        View root = picker.getWindow().getDecorView();
        GridView grid = find(root, GridView.class, null);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // One picked of at most three, as the label shows.
        find(root, Button.class, "确定(1/3)").performClick();
        shadowOf(edit).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForRequests(DjUrl.proUpload, 1);
        // After the upload the adapter holds the old photo, the new one and the add tile.
        waitFor(() -> photos.getAdapter().getItemCount() == 3);

        name.setText("金品工作室 冬季特卖");
        ((EditText) edit.findViewById(R.id.etRemark)).setText("名表名包，全场九五折");
        edit.findViewById(R.id.btSave).performClick();
        waitForRequests(DjUrl.editExhibitionMember, 1);
        Req sent = backend.last(DjUrl.editExhibitionMember);
        assertEquals("金品工作室 冬季特卖", sent.str("booth_name"));
        assertEquals("名表名包，全场九五折", sent.str("booth_remark"));
        assertEquals("e1001", sent.str("exhibition_uuid"));
        // Two images are sent, the existing one first and then the uploaded one, which is a
        // backend path.
        assertEquals(2, sent.json().getAsJsonArray("img_list").size());
        assertTrue(sent.json().getAsJsonArray("img_list").get(1).getAsString().contains("/files/"));
        assertEquals("上传成功", lastToast());
        assertTrue(edit.isFinishing());

        // Reopening sends a second booth request, whose reply must carry the new name.
        ExhibitionMineActivity again = open(ExhibitionMineActivity.class, null);
        waitForRequests(DjUrl.getHomeExhibitionMember, 2);
        assertTrue(texts(again).contains("金品工作室 冬季特卖"));
    }

    /**
     * Returns the first matching view in depth-first order, or null. When text is given the view
     * is cast to TextView, so that form only suits TextView types such as Button.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((android.widget.TextView) v).getText().toString()))) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
