/*
 * Covers the clerk manager: the list loaded from the backend, adding a clerk with a camera photo,
 * a login name the backend refuses, and deleting a clerk through the swipe menu. add drives one
 * full add, including the upload and the add request. Each step counts backend requests first and
 * waits for the count to grow. The list is reloaded after every change, so its row count is
 * checked after each reload.
 */
package evtabex.luqin.com.duojin.employees;

import android.Manifest;
import android.app.Activity;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.AddEmployeeActivity;
import evtabex.luqin.com.duojin.activity.EmployeeManagerActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.revenue.AreaTest;
import evtabex.luqin.com.duojin.view.listview.RefreshSwipeMenuListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clerk list, adding a clerk with a photo, a taken account, deleting through the swipe menu. */
public class EmployeeTest extends AreaTest {
    /**
     * The adapter count includes header and footer views, so they are taken off to get the number
     * of clerks: one header, two clerks and one footer give 2.
     */
    private static int rows(RefreshSwipeMenuListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Fills the add screen, takes the photo with the camera (the test writes it), saves and confirms. */
    private AddEmployeeActivity add(EmployeeManagerActivity manager, String name, String login) throws Exception {
        tap(manager, R.id.iv_message);
        AddEmployeeActivity a = next(manager, AddEmployeeActivity.class);
        tap(a, R.id.rl_not_set);
        // The photo dialog offers camera or album; the camera path is taken because the test can
        // write the expected file itself.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent carries the output uri; the test writes an image to that path before
        // it returns RESULT_OK.
        File photo = new File(camera.intent.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        photo.getParentFile().mkdirs();
        Files.copy(new File("src/main/res/drawable-xhdpi/tianjia.png").toPath(), photo.toPath());
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_set).getVisibility());
        type(a.getWindow().getDecorView(), R.id.et_name, name);
        type(a.getWindow().getDecorView(), R.id.et_loginaccount, login);
        type(a.getWindow().getDecorView(), R.id.et_phone, "13900000099");
        int uploads = backend.requests(DjUrl.proUpload).size();
        int adds = backend.requests(DjUrl.addClerk).size();
        tap(a, R.id.tv_save);
        // Saving uploads the photo first; the add request only follows the confirmation dialog.
        waitForRequests(DjUrl.proUpload, uploads + 1);
        // The camera's folder goes with the photo: Robolectric has no media scanner to hand the
        // next capture's file uri to.
        photo.delete();
        photo.getParentFile().delete();
        photo.getParentFile().getParentFile().delete();
        // Confirms the dialog that follows the upload, which sends the add request.
        confirm();
        waitForRequests(DjUrl.addClerk, adds + 1);
        return a;
    }

    @Test
    public void aClerkIsAddedRefusedWhenTakenAndDeletedThroughTheSwipeMenu() throws Exception {
        loginAs("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EmployeeManagerActivity manager = open(EmployeeManagerActivity.class, null);
        waitForRequests(DjUrl.listClerk, 1);
        RefreshSwipeMenuListView list = manager.findViewById(R.id.rsml_list);
        // The backend starts with two clerks for this member.
        assertEquals(2, rows(list));

        tap(manager, R.id.iv_message);
        // Saving with no photo must be stopped locally with a toast, before any upload.
        tap(next(manager, AddEmployeeActivity.class), R.id.tv_save);
        assertEquals("请选择图片", lastToast());
        assertEquals(0, backend.requests(DjUrl.proUpload).size());

        AddEmployeeActivity a = add(manager, "小王", "xiaowang");
        assertEquals("xiaowang", backend.last(DjUrl.addClerk).str("login_name"));
        assertTrue(backend.last(DjUrl.addClerk).str("head_img").contains("/files/"));
        assertEquals("添加成功", lastToast());
        assertTrue(a.isFinishing());
        // Adding reloads the list, so the second list request brings three clerks.
        waitForRequests(DjUrl.listClerk, 2);
        assertEquals(3, rows(list));
        // Adapter positions count the header rows that rows subtracts, so this position is the
        // third clerk.
        assertEquals("小王", text(list.getAdapter().getView(3, null, list).findViewById(R.id.tv_name)));

        // The backend already holds this login name, so the add is refused.
        AddEmployeeActivity taken = add(manager, "小赵", "xiaozhang");
        assertEquals("该账号已存在请更换一个", lastToast());
        assertEquals(View.VISIBLE, taken.findViewById(R.id.tv_exist).getVisibility());
        ListView sug = taken.findViewById(R.id.lv_list);
        // The refusal comes with suggested free names, the first shown in the list under the
        // field.
        assertEquals("xiaozhang1", text(sug.getAdapter().getView(0, null, sug).findViewById(R.id.tv_text)));
        // Still three clerks: the refused add stored nothing.
        assertEquals(3, backend.store.list("clerks").size());

        // The row's swipe-menu delete button is found by its text in an unattached row view.
        View row = list.getAdapter().getView(1, null, list);
        tap(find(row, TextView.class, "删除"));
        confirm();
        waitForRequests(DjUrl.delClerk, 1);
        waitForRequests(DjUrl.listClerk, 3);
        // The delete sends the clerk uuid of the row at position 1, and the list is reloaded a
        // third time.
        assertEquals("c1001", backend.last(DjUrl.delClerk).str("clerk_uuid"));
        assertEquals(2, rows(list));
        assertEquals("小李", text(list.getAdapter().getView(1, null, list).findViewById(R.id.tv_name)));
    }
}
