package evtabex.luqin.com.duojin.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * Opens the Matisse photo picker. The chosen paths come back in the caller's onActivityResult
 * under requestCode and are read with Matisse.obtainPathResult(data).
 */
public class MatisseUtil {

    /**
     * The app's FileProvider, which hands the camera a file to write a new photo to.
     */
    private static final String AUTHORITY = "evtabex.luqin.com.duojin.utils.MyFileProvider";

    /**
     * Lets the user pick up to maxSelectable photos; with capture the picker also offers to take
     * a new one with the camera. The result goes to the activity.
     */
    public static void selectPhoto(Activity activity, boolean capture, int maxSelectable, int requestCode) {
        choosePhotos(Matisse.from(activity), capture, maxSelectable).forResult(requestCode);
    }

    /**
     * As above, with the result going to the fragment's onActivityResult.
     */
    public static void selectPhoto(Fragment fragment, boolean capture, int maxSelectable, int requestCode) {
        choosePhotos(Matisse.from(fragment), capture, maxSelectable).forResult(requestCode);
    }

    private static SelectionCreator choosePhotos(Matisse matisse, boolean capture, int maxSelectable) {
        return matisse.choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true)
                .capture(capture)
                .captureStrategy(new CaptureStrategy(true, AUTHORITY))
                .maxSelectable(maxSelectable)
                .imageEngine(new GlideEngine());
    }
}
