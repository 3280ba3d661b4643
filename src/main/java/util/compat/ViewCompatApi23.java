package util.compat;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * API 23 level: the transition visibility is set on the view directly, and once the method is
 * found missing the base behaviour is kept.
 */
public class ViewCompatApi23 extends ViewCompatApi22 {
  public static boolean setTransitionVisibilitySupported = true;

  @Override
  @SuppressLint({"NewApi"})
  public void setTransitionVisibility(View view, int visibility) {
    if (setTransitionVisibilitySupported) {
      try {
        view.setTransitionVisibility(visibility);
        return;
      } catch (NoSuchMethodError unused) {
        setTransitionVisibilitySupported = false;
      }
    }
    view.setVisibility(visibility);
  }
}
