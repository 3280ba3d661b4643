package util.compat;

import android.graphics.Matrix;
import android.view.View;

/**
 * Base level of the view helpers: each operation goes to the View method of the same name, which
 * every API level this app runs on has. Subclasses for newer levels override with direct calls.
 */
public class ViewCompatBase {
  public void setTransitionVisibility(View view, int visibility) {
    view.setTransitionVisibility(visibility);
  }

  public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    view.setLeftTopRightBottom(left, top, right, bottom);
  }

  public float getTransitionAlpha(View view) {
    return view.getTransitionAlpha();
  }

  public void setTransitionAlpha(View view, float alpha) {
    view.setTransitionAlpha(alpha);
  }

  public void transformMatrixToGlobal(View view, Matrix matrix) {
    view.transformMatrixToGlobal(matrix);
  }

  public void transformMatrixToLocal(View view, Matrix matrix) {
    view.transformMatrixToLocal(matrix);
  }
}
