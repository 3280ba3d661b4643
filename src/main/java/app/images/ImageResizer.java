package app.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Scales an image file down so that it fits within maxWidth x maxHeight (either orientation),
 * keeping its aspect ratio, and writes the result as a JPEG into the app's cache directory. An
 * image that already fits is returned unchanged.
 */
public final class ImageResizer {
    public final Context context;
    public float maxWidth = 1920.0f;
    public float maxHeight = 1080.0f;
    public int quality = 85;

    public ImageResizer(Context context) {
        this.context = context;
    }

    public File resize(File source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("Not an image: " + source);
        }
        // The long side is held against the long limit, so portrait pictures get the same room.
        float longLimit = Math.max(maxWidth, maxHeight);
        float shortLimit = Math.min(maxWidth, maxHeight);
        float scale = Math.min(1.0f, Math.min(longLimit / Math.max(width, height), shortLimit / Math.min(width, height)));
        if (scale >= 1.0f) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (width / (sample * 2) >= width * scale && height / (sample * 2) >= height * scale) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (decoded == null) {
            throw new IOException("Cannot decode " + source);
        }
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
        File target = new File(context.getCacheDir(), "resized_" + System.currentTimeMillis() + "_" + source.getName());
        OutputStream out = new FileOutputStream(target);
        try {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
        if (scaled != decoded) {
            scaled.recycle();
        }
        decoded.recycle();
        return target;
    }
}
