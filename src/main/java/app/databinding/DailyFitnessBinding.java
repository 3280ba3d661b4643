// Generated-style view binding for layout/item_daily_fitness_patient_dashboard_widget.xml
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import co.torravel.ikarian.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.txusballesteros.widgets.FitChart;

/**
 * Views of the daily fitness card: the progress chart, the pager of fitness data types with its tabs, and the Google Fit button.
 */
public final class DailyFitnessBinding implements ViewBinding {
  /**
   * bind casts the view it is given to MaterialCardView, so binding a view whose root is another
   * type fails with ClassCastException before any field is set.
   */
  private final MaterialCardView rootView;

  public final FitChart chart;

  public final ViewPager2 pager;

  public final TabLayout indicator;

  public final MaterialButton moreInfo;

  public final MaterialButton connect;

  /**
   * Private, so instances come only from bind, and only after all five lookups succeeded; none of
   * the public view fields is ever null.
   */
  private DailyFitnessBinding(MaterialCardView rootView, FitChart chart, ViewPager2 pager, TabLayout indicator, MaterialButton moreInfo, MaterialButton connect) {
    this.rootView = rootView;
    this.chart = chart;
    this.pager = pager;
    this.indicator = indicator;
    this.moreInfo = moreInfo;
    this.connect = connect;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout attributes have no parent to build LayoutParams against, and
   * the view is not attached anywhere.
   */
  public static DailyFitnessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DailyFitnessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view itself, so bind
    // always receives the layout's own root rather than the parent. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_daily_fitness_patient_dashboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DailyFitnessBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves the id
    // of the first missing view for the message below. Views are checked in the order chart,
    // pager, indicator, moreInfo, connect.
    missingId: {
      id = R.id.item_daily_fitness_patient_dashboard_widget_chart;
      // Returns null when no view with this id is found, which the check below turns into the
      // missing-id error.
      FitChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.item_daily_fitness_patient_dashboard_widget_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.item_daily_fitness_patient_dashboard_widget_indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.item_daily_fitness_patient_dashboard_widget_more_info;
      MaterialButton moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.item_daily_fitness_patient_dashboard_widget_connect;
      MaterialButton connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      return new DailyFitnessBinding((MaterialCardView) rootView, chart, pager, indicator, moreInfo, connect);
    }
    // Turns the numeric id into its full resource name so the exception names the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
