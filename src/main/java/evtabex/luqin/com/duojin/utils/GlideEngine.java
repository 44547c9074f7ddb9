package evtabex.luqin.com.duojin.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse's image engine on Glide: loads the picker's grid thumbnails.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Loads the image (or a video's first frame) at uri as a resize-pixel square, cropped to the
     * centre, showing placeholder until it arrives.
     */
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }
}
