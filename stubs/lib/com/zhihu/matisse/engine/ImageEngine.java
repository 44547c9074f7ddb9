/** Stand-in for Matisse (not served for this API): how the picker loads thumbnails into its grid. */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * Loads the image or video frame at uri into imageView, scaled to about resize pixels square;
     * placeholder may be shown until it is loaded.
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
