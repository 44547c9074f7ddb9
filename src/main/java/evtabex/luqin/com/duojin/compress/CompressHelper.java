package evtabex.luqin.com.duojin.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picked photo before it is uploaded: the picture is scaled down to fit within
 * MAX_WIDTH x MAX_HEIGHT (never up), turned upright by its EXIF orientation, and written as a
 * JPEG of QUALITY into the app's cache folder. The source file is left untouched.
 */
public class CompressHelper {

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1280;
    private static final int QUALITY = 80;
    private static final String FOLDER = "compress";

    private static volatile CompressHelper instance;

    private final File destinationDir;

    private CompressHelper(Context context) {
        destinationDir = new File(context.getCacheDir(), FOLDER);
    }

    /**
     * The helper with the default size and quality, writing into the cache of context's app.
     */
    public static CompressHelper getDefault(Context context) {
        if (instance == null) {
            synchronized (CompressHelper.class) {
                if (instance == null) {
                    instance = new CompressHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new compressed copy of file, named after it with a unique suffix, so several
     * photos compressed in a row never overwrite one another while they upload. A file that
     * cannot be decoded as a picture, or whose copy cannot be written, is returned as it is.
     */
    public File compressToFile(File file) {
        Bitmap bitmap = decodeScaled(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        bitmap = rotateUpright(bitmap, file.getAbsolutePath());
        FileOutputStream out = null;
        try {
            destinationDir.mkdirs();
            File target = File.createTempFile(baseName(file) + "_", ".jpg", destinationDir);
            out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
            return target;
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Decodes at the largest power-of-two reduction that still covers the target size, which
     * keeps memory low for camera-sized photos, then scales the rest of the way exactly.
     */
    private static Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        // A portrait limit for portrait photos and a landscape one for landscape photos.
        int maxWidth = width > height ? MAX_HEIGHT : MAX_WIDTH;
        int maxHeight = width > height ? MAX_WIDTH : MAX_HEIGHT;
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));

        int sampleSize = 1;
        while (width / (sampleSize * 2) >= targetWidth && height / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap sampled = BitmapFactory.decodeFile(path, options);
        if (sampled == null) {
            return null;
        }
        if (sampled.getWidth() == targetWidth && sampled.getHeight() == targetHeight) {
            return sampled;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, targetWidth, targetHeight, true);
        if (scaled != sampled) {
            sampled.recycle();
        }
        return scaled;
    }

    /**
     * JPEG re-encoding drops the EXIF orientation tag, so a photo the camera stored sideways is
     * turned into its upright position here instead.
     */
    private static Bitmap rotateUpright(Bitmap bitmap, String path) {
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * The file name without its extension, padded because createTempFile needs a three-letter
     * prefix.
     */
    private static String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        while (name.length() < 3) {
            name = name + "_";
        }
        return name;
    }
}
