package evtabex.luqin.com.duojin.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

import java.io.File;

/**
 * Image loading on Glide. As an instance it is the banners' image loader; its static methods load
 * the app's other pictures, each one the way its name says.
 */
public class GlideImageLoader extends ImageLoader {

    /**
     * Shows one banner picture; path is whatever the screen put in the banner's image list (the
     * picture URLs).
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * Loads the picture at url as it is, with no transformation, so the ImageView's own scale type
     * decides how it fits.
     */
    public static void loadImgNona(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads the picture at url cropped to a circle, as avatars and shop icons are shown.
     */
    public static void loadCirImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Loads the picture at url scaled to fit inside the view whole, keeping its proportions.
     */
    public static void loadImgFitCenter(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }

    /**
     * Loads a local picture file, e.g. one just picked from the gallery.
     */
    public static void loadImgFile(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * Loads a drawable or mipmap resource of the app.
     */
    public static void loadDrawableRes(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
