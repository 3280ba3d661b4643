/*
 * Reads and writes a view's transition alpha, falling back to the plain alpha property once the
 * call throws NoSuchMethodError. The flag is static, so one failure sends every later call from
 * any instance straight to the fallback.
 */
package util.compat;

import android.annotation.SuppressLint;
import android.view.View;


public class ViewCompatApi19 extends ViewCompatBase {
  public static boolean transitionAlphaSupported = true;

  @SuppressLint({"NewApi"})
  public float getTransitionAlpha(View view) {
    if (transitionAlphaSupported) {
      try {
        return view.getTransitionAlpha();
      } catch (NoSuchMethodError unused) {
        transitionAlphaSupported = false;
      }
    }
    return view.getAlpha();
  }

  @SuppressLint({"NewApi"})
  public void setTransitionAlpha(View view, float alpha) {
    if (transitionAlphaSupported) {
      try {
        view.setTransitionAlpha(alpha);
        return;
      } catch (NoSuchMethodError unused) {
        transitionAlphaSupported = false;
      }
    }
    view.setAlpha(alpha);
  }
}
