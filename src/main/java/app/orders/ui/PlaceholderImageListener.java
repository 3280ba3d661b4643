/*
 * Listens to a Glide image load and ends the shimmer placeholder's animation when the load fails.
 * Both callbacks return false, so Glide still handles the result itself: a loaded image replaces
 * the placeholder, and on failure the animation stops.
 */
package app.orders.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;

import com.facebook.shimmer.ShimmerDrawable;

public final class PlaceholderImageListener implements RequestListener<Drawable> {
    public final ShimmerDrawable placeholder;

    public PlaceholderImageListener(ShimmerDrawable placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Without this, the shimmer would keep animating on a row whose image will never arrive.
        this.placeholder.stopShimmer();
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
