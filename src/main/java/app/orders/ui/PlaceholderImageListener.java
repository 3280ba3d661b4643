package app.orders.ui;

import android.graphics.drawable.Drawable;

import imageload.ImageLoadListener;

import imagesource.ImageDataSource;

import imagetarget.ImageTarget;

import placeholder.ShimmerPlaceholder;

/**
 * Glide listener that stops the shimmer placeholder when an image load fails.
 */
public final class PlaceholderImageListener implements ImageLoadListener<Drawable> {
    public final ShimmerPlaceholder placeholder;

    public PlaceholderImageListener(ShimmerPlaceholder placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public final void onLoadFailed(Object model, ImageTarget target) {
        this.placeholder.stopShimmer();
    }

    @Override
    public final void onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource) {
        Drawable drawable = (Drawable) resource;
    }
}
