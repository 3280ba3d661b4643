package app.orders.ui;

import android.graphics.drawable.Drawable;

import load.DataSource;
import request.RequestListener;
import shimmer.ShimmerDrawable;
import target.Target;

/**
 * Shimmer stays running while the image loads and is stopped only when loading fails.
 */
public final class CheckoutImageListener implements RequestListener<Drawable> {
  public CheckoutImageListener(ShimmerDrawable shimmer) {
    this.hideShimmer = shimmer;
  }

  @Override
  public void onImageReady(Drawable resource, Object model, Target target, DataSource dataSource) {
  }

  @Override
  public void onLoadFailed(Object model, Target target) {
    this.hideShimmer.stopShimmer();
  }

  public final ShimmerDrawable hideShimmer;
}
