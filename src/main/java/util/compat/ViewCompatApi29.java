/*
 * Calls each View method directly, with no support flag and no NoSuchMethodError catch, so a
 * missing method would throw instead of being skipped or falling back. ViewPropertyUtils selects
 * this class only when the SDK level is Q or higher.
 */
package util.compat;

import android.graphics.Matrix;
import android.view.View;

public final class ViewCompatApi29 extends ViewCompatApi23 {
  @Override
  public final void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    view.setLeftTopRightBottom(left, top, right, bottom);
  }

  @Override
  public final void setTransitionVisibility(View view, int visibility) {
    view.setTransitionVisibility(visibility);
  }

  @Override
  public final float getTransitionAlpha(View view) {
    return view.getTransitionAlpha();
  }

  @Override
  public final void setTransitionAlpha(View view, float alpha) {
    view.setTransitionAlpha(alpha);
  }

  @Override
  public final void transformMatrixToGlobal(View view, Matrix matrix) {
    view.transformMatrixToGlobal(matrix);
  }

  @Override
  public final void transformMatrixToLocal(View view, Matrix matrix) {
    view.transformMatrixToLocal(matrix);
  }
}
