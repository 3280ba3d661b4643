package utility;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Bitmap helpers for avatars and images: circular drawables, rounded corners, square crops and
 * the sample size used to decode large pictures.
 */
public final class BitmapUtils {
    /** Avatars are shown at 48dp. */
    private static final float AVATAR_SIZE_DP = 48f;

    private BitmapUtils() {
    }

    /**
     * A circular drawable of the bitmap, as avatars are shown.
     */
    public static Drawable toDrawable(Resources resources, Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        drawable.setCircular(true);
        drawable.setAntiAlias(true);
        return drawable;
    }

    public static Drawable createDrawable(Resources resources, Bitmap bitmap) {
        return toDrawable(resources, bitmap);
    }

    public static Drawable transform(Resources resources, Bitmap bitmap) {
        return toDrawable(resources, bitmap);
    }

    /**
     * A copy with its corners rounded by the given radius in pixels.
     */
    public static Bitmap roundBitmap(Bitmap bitmap, int cornerRadius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static Bitmap getRoundedBitmap(Bitmap bitmap, int cornerRadius) {
        return roundBitmap(bitmap, cornerRadius);
    }

    /**
     * The centred square of the bitmap cut to a circle.
     */
    public static Bitmap toCircle(Bitmap bitmap) {
        Bitmap square = normalize(bitmap);
        return roundBitmap(square, square.getWidth() / 2);
    }

    /**
     * The centred square crop of the bitmap; a square bitmap is returned as it is.
     */
    public static Bitmap normalize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == height) {
            return bitmap;
        }
        int size = Math.min(width, height);
        return Bitmap.createBitmap(bitmap, (width - size) / 2, (height - size) / 2, size, size);
    }

    /**
     * The square crop scaled to the avatar size of the screen density.
     */
    public static Bitmap resize(Resources resources, Bitmap bitmap) {
        int size = Math.max(1, Math.round(AVATAR_SIZE_DP * resources.getDisplayMetrics().density));
        return Bitmap.createScaledBitmap(normalize(bitmap), size, size, true);
    }

    /**
     * The largest power of two that keeps both sides of the decoded image at least the requested
     * size (the Android decoding guideline).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (reqHeight > 0 && reqWidth > 0 && (halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
