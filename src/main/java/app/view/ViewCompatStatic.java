package app.view;

import android.graphics.Rect;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Static view state shared by the view helpers: the animator kept for each view, and access to a
 * view's clip bounds.
 */
public final class ViewCompatStatic {
  public static final WeakHashMap<View, ViewMetadata> viewAnimators = new WeakHashMap<>();

  private ViewCompatStatic() {
  }

  public static ViewMetadata animatorFor(View view) {
    ViewMetadata metadata = viewAnimators.get(view);
    if (metadata == null) {
      metadata = new ViewMetadata(view);
      viewAnimators.put(view, metadata);
    }
    return metadata;
  }

  public static final class ClipBoundsHelper {
    private ClipBoundsHelper() {
    }

    /** A copy of the view's clip bounds, or null when it has none. */
    public static Rect getClipBounds(View view) {
      return view.getClipBounds();
    }

    public static void setClipBounds(View view, Rect bounds) {
      view.setClipBounds(bounds);
    }
  }
}
