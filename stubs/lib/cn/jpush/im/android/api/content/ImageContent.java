/** Stand-in for JMessage (Jiguang IM, not served for this API): image content backed by a local file. */
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.ImServer;
import cn.jpush.im.android.api.model.Message;

/**
 * Everything runs on one device, so sender and receiver share the picked file: it serves as its
 * own thumbnail, and "downloading" the thumbnail hands that file back.
 */
public class ImageContent extends MessageContent {

    private final String localPath;

    public ImageContent(File imageFile) throws FileNotFoundException {
        if (imageFile == null || !imageFile.isFile()) {
            throw new FileNotFoundException(String.valueOf(imageFile));
        }
        localPath = imageFile.getAbsolutePath();
    }

    public String getLocalThumbnailPath() {
        return localPath;
    }

    /** Reports the image file if it is still there, or a non-zero code and a null file. */
    public void downloadThumbnailImage(Message message, final DownloadCompletionCallback callback) {
        final File file = new File(localPath);
        ImServer.post(new Runnable() {
            @Override
            public void run() {
                if (file.isFile()) {
                    callback.onComplete(ImServer.OK, ImServer.OK_MESSAGE, file);
                } else {
                    callback.onComplete(ImServer.FILE_NOT_FOUND, "file not found", null);
                }
            }
        });
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
