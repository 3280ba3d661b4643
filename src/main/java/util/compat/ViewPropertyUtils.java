/*
 * Static helpers that forward to one shared impl, chosen once by SDK level when the class loads,
 * together with a Property that lets animators read and write transition alpha through that same
 * impl.
 */
package util.compat;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import app.view.ViewCompatStatic;
import app.view.ViewMetadata;

import java.util.WeakHashMap;

public final class ViewPropertyUtils {
  public static final Property translationAlphaProperty;
  /**
   * Declared as ViewCompatApi21, the common supertype of all four classes the static block can
   * pick.
   */
  public static ViewCompatApi21 impl;

  public static void setTransitionVisibility(View view, int visibility) {
    impl.setTransitionVisibility(view, visibility);
  }

  public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    impl.setLeftTopRightBottom(view, left, top, right, bottom);
  }

  static {
    // Levels are tested from highest to lowest so each device gets the newest matching class; SDK
    // 24, for example, is at least M but below Q and gets ViewCompatApi23.
    int sdk = Build.VERSION.SDK_INT;
    if (sdk >= Build.VERSION_CODES.Q) {
      impl = new ViewCompatApi29();
    } else if (sdk >= Build.VERSION_CODES.M) {
      impl = new ViewCompatApi23();
    } else if (sdk >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      impl = new ViewCompatApi22();
    } else {
      impl = new ViewCompatApi21();
    }
    // get boxes the float as a Float and set unboxes its value, so passing anything other than a
    // Float to set throws ClassCastException.
    translationAlphaProperty = new Property(Float.class, "translationAlpha") {
      @Override
      public final Object get(Object target) {
        return Float.valueOf(ViewPropertyUtils.getTransitionAlpha((View) target));
      }

      @Override
      public final void set(Object target, Object value) {
        ViewPropertyUtils.setTransitionAlpha((View) target, ((Float) value).floatValue());
      }
    };
    new Property(Rect.class, "clipBounds") {
      @Override
      public final Object get(Object target) {
        View view = (View) target;
        WeakHashMap<View, ViewMetadata> viewAnimators = ViewCompatStatic.viewAnimators;
        return ViewCompatStatic.ClipBoundsHelper.getClipBounds(view);
      }

      @Override
      public final void set(Object target, Object value) {
        View view = (View) target;
        Rect rect = (Rect) value;
        WeakHashMap<View, ViewMetadata> viewAnimators = ViewCompatStatic.viewAnimators;
        ViewCompatStatic.ClipBoundsHelper.setClipBounds(view, rect);
      }
    };
  }

  public static float getTransitionAlpha(View view) {
    return impl.getTransitionAlpha(view);
  }

  public static void setTransitionAlpha(View view, float alpha) {
    impl.setTransitionAlpha(view, alpha);
  }
}
