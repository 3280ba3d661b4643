// Generated-style view binding for layout/shimmer_measurement.xml
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import co.torravel.ikarian.R;

/**
 * One placeholder row of the measurements list while it loads; it has no views with ids.
 */
public final class ShimmerMeasurementBinding implements ViewBinding {
  /**
   * The only reference this binding keeps, since the layout exposes no child views.
   */
  private final LinearLayout rootView;

  private ShimmerMeasurementBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShimmerMeasurementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand, so a null parent combined with
   * attachToParent true throws in addView.
   */
  public static ShimmerMeasurementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup runs here that would fail on a null root, so this explicit check is what
   * rejects null; a root that is not a LinearLayout fails the cast below instead.
   */
  public static ShimmerMeasurementBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ShimmerMeasurementBinding((LinearLayout) rootView);
  }
}
