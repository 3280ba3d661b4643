package app.transcode;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transcodes bitmap and GIF drawables through the given transcoders; when built from a
 * {@link Paint} it instead keeps the paint's color and alpha in step with a tint state list.
 */
public final class TintedDrawableTranscoder implements Transcoder {

    // The bitmap transcoder, or the paint when built from one.
    public final Object delegate;
    // The bitmap pool, or the tint state list.
    public Object colorStateList;
    // The GIF transcoder, or the current state set.
    public Object fallbackTranscoder;

    public TintedDrawableTranscoder(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool,
                                    Transcoder delegate,
                                    Transcoder fallbackTranscoder) {
        this.colorStateList = bitmapPool;
        this.delegate = delegate;
        this.fallbackTranscoder = fallbackTranscoder;
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        // A BitmapDrawable goes to delegate with its bitmap wrapped using the pool. A com.bumptech.glide.load.resource.gif.GifDrawable goes
        // to the GIF transcoder unchanged. Any other drawable yields null.
        final Drawable drawable = (Drawable) toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            return ((Transcoder) delegate).transcode(
                    com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) colorStateList), options);
        } else if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {

            return ((Transcoder) fallbackTranscoder).transcode(toTranscode, options);
        }

        return null;
    }

    /**
     * Paint mode: the tint list and state set stay null until set, so updateState paints color 0
     * until a tint exists.
     */
    public TintedDrawableTranscoder(Paint paint) {
        this.delegate = paint;
    }

    public final boolean updateState(int[] stateSet) {
        fallbackTranscoder = stateSet;
        boolean changed = false;
        ColorStateList tint = (ColorStateList)colorStateList;
        int defaultColor;
        if (tint != null) {
            defaultColor = tint.getDefaultColor();
            ColorStateList currentTint = (ColorStateList)colorStateList;
            if (currentTint != null) {
                // The tint's default color is used when no entry matches the state set.
                defaultColor = currentTint.getColorForState((int[]) fallbackTranscoder, defaultColor);
            }
        } else {
            defaultColor = 0;
        }

        // Returns true only if the paint's color actually changed. setColor also replaces the
        // paint's alpha.
        int previousColor = ((Paint)this.delegate).getColor();
        ((Paint)this.delegate).setColor(defaultColor);
        if (((Paint)this.delegate).getColor() != previousColor) {
            changed = true;
        }
        return changed;
    }



    public final void setAlpha2(int alpha) {
        // Skips setAlpha when the value is already the same.
        if (((Paint)this.delegate).getAlpha() != alpha) {
            ((Paint)this.delegate).setAlpha(alpha);
        }
    }

    public final boolean isStateful2() {
        // False when no tint list is set.
        return (ColorStateList)this.colorStateList != null && ((ColorStateList)this.colorStateList).isStateful();
    }


}
