/** Stand-in for XPopup (not served for this API): loads the image viewer's pictures. */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {

    void loadImage(int position, Object uri, ImageView imageView);

    /** The picture as a local file, or null; may block. */
    File getImageFile(Context context, Object uri);
}
