/*
 * Sets a view's four edges in one call; after a NoSuchMethodError the static flag turns every
 * later call into a no-op that leaves the bounds as they were.
 */
package util.compat;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewCompatApi22 extends ViewCompatApi21 {
  public static boolean setLeftTopRightBottomSupported = true;

  @Override
  @SuppressLint({"NewApi"})
  public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    if (setLeftTopRightBottomSupported) {
      try {
        view.setLeftTopRightBottom(left, top, right, bottom);
      } catch (NoSuchMethodError unused) {
        setLeftTopRightBottomSupported = false;
      }
    }
  }
}
