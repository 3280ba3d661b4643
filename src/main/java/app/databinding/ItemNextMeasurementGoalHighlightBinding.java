// Generated-style view binding for layout/item_next_measurement_goal_highlight.xml
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.torravel.ikarian.R;

/**
 * Views of one next-goal row of a measurement goal (its value and unit): the description and the deadline.
 */
public final class ItemNextMeasurementGoalHighlightBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView itemNextGoalDescription;

  public final TextView fragmentRecommendationsOtherRecommendationsDeadline;

  private ItemNextMeasurementGoalHighlightBinding(LinearLayout rootView, TextView itemNextGoalDescription, TextView fragmentRecommendationsOtherRecommendationsDeadline) {
    this.rootView = rootView;
    this.itemNextGoalDescription = itemNextGoalDescription;
    this.fragmentRecommendationsOtherRecommendationsDeadline = fragmentRecommendationsOtherRecommendationsDeadline;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemNextMeasurementGoalHighlightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNextMeasurementGoalHighlightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_next_measurement_goal_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNextMeasurementGoalHighlightBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.item_next_goal_description;
      TextView itemNextGoalDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemNextGoalDescription == null) {
        break missingId;
      }

      id = R.id.fragment_recommendations_other_recommendations_deadline;
      TextView fragmentRecommendationsOtherRecommendationsDeadline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecommendationsOtherRecommendationsDeadline == null) {
        break missingId;
      }

      return new ItemNextMeasurementGoalHighlightBinding((LinearLayout) rootView, itemNextGoalDescription, fragmentRecommendationsOtherRecommendationsDeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
