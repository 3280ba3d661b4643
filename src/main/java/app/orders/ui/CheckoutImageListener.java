/*
 * Glide request listener for checkout thumbnails that stops the shimmer placeholder's animation
 * when a load fails. Both callbacks return false, so Glide still does its own work of showing the
 * loaded image or the failure drawable.
 */
package app.orders.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.facebook.shimmer.ShimmerDrawable;
import com.bumptech.glide.request.target.Target;

public final class CheckoutImageListener implements RequestListener<Drawable> {
  public CheckoutImageListener(ShimmerDrawable shimmer) {
    this.hideShimmer = shimmer;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    return false;
  }

  @Override
  public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    // Stopping here matters because, without an error drawable, Glide falls back to showing the
    // placeholder, which would otherwise keep pulsing.
    this.hideShimmer.stopShimmer();
    return false;
  }

  public final ShimmerDrawable hideShimmer;
}
