package app.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

/**
 * The animator entry of one view in ViewCompatStatic.viewAnimators; it holds the view weakly.
 */
public final class ViewMetadata {
  public final WeakReference<View> view;

  public ViewMetadata(View view) {
    this.view = new WeakReference<>(view);
  }

  /** The view's property animator, or null once the view is gone. */
  public ViewPropertyAnimator animate() {
    View v = view.get();
    return v == null ? null : v.animate();
  }
}
