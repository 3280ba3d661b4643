/*
 * Converts a matrix between a view's local and global coordinates, with each direction guarded by
 * its own static flag that a NoSuchMethodError clears for all later calls. There is no fallback,
 * so once a flag is cleared that call leaves the matrix unchanged.
 */
package util.compat;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewCompatApi21 extends ViewCompatApi19 {
  public static boolean transformMatrixToGlobalSupported = true;
  public static boolean transformMatrixToLocalSupported = true;

  @SuppressLint({"NewApi"})
  public void transformMatrixToGlobal(View view, Matrix matrix) {
    if (transformMatrixToGlobalSupported) {
      try {
        view.transformMatrixToGlobal(matrix);
      } catch (NoSuchMethodError unused) {
        transformMatrixToGlobalSupported = false;
      }
    }
  }

  @SuppressLint({"NewApi"})
  public void transformMatrixToLocal(View view, Matrix matrix) {
    if (transformMatrixToLocalSupported) {
      try {
        view.transformMatrixToLocal(matrix);
      } catch (NoSuchMethodError unused) {
        transformMatrixToLocalSupported = false;
      }
    }
  }
}
