// Generated-style view binding for layout/fragment_recommendations.xml
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.torravel.ikarian.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the recommendations screen: next goals, forbidden foods and the professional's note, with the empty and starting states.
 */
public final class RecommendationsBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final SwipeRefreshLayout refresh;

  /**
   * starting, fragmentRecommendationsEmpty, nextGoals, forbiddenFoods and otherRecommendations are
   * typed as plain View, so callers reach only View members on them without a cast.
   */
  public final View starting;

  public final View fragmentRecommendationsEmpty;

  public final View nextGoals;

  public final RecyclerView nextGoalsList;

  public final MaterialButton seeAll;

  public final View forbiddenFoods;

  public final RecyclerView forbiddenFoodsList;

  public final View otherRecommendations;

  public final TextView note;

  /**
   * Private, so bind is the only way to build a binding, and every field is non-null once built
   * because bind checks each one first.
   */
  private RecommendationsBinding(ConstraintLayout rootView, SwipeRefreshLayout refresh, View starting, View fragmentRecommendationsEmpty, View nextGoals, RecyclerView nextGoalsList, MaterialButton seeAll, View forbiddenFoods, RecyclerView forbiddenFoodsList, View otherRecommendations, TextView note) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.starting = starting;
    this.fragmentRecommendationsEmpty = fragmentRecommendationsEmpty;
    this.nextGoals = nextGoals;
    this.nextGoalsList = nextGoalsList;
    this.seeAll = seeAll;
    this.forbiddenFoods = forbiddenFoods;
    this.forbiddenFoodsList = forbiddenFoodsList;
    this.otherRecommendations = otherRecommendations;
    this.note = note;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecommendationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching and then added to parent only when attachToParent is
   * true; parent must then be non-null, or addView throws a NullPointerException.
   */
  public static RecommendationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the ten views by id under rootView in a fixed order, from the refresh layout down to the
   * note, and fails on the first one that is absent.
   */
  public static RecommendationsBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its id before searching, so a break out of this block leaves id set to
    // the missing view's id; views after it are not searched.
    missingId: {
      id = R.id.fragment_recommendations_refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      // For example, a layout without the refresh view breaks here with id still equal to
      // fragment_recommendations_refresh, and the message names that entry.
      if (refresh == null) {
        break missingId;
      }

      id = R.id.fragment_recommendations_starting;
      View starting = ViewBindings.findChildViewById(rootView, id);
      if (starting == null) {
        break missingId;
      }

      id = R.id.fragment_recommendations_empty;
      View fragmentRecommendationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecommendationsEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_recommendations_next_goals;
      View nextGoals = ViewBindings.findChildViewById(rootView, id);
      if (nextGoals == null) {
        break missingId;
      }

      id = R.id.fragment_recommendations_next_goals_list;
      RecyclerView nextGoalsList = ViewBindings.findChildViewById(rootView, id);
      if (nextGoalsList == null) {
        break missingId;
      }

      id = R.id.fragment_recommendations_see_all;
      // The see-all view must be a MaterialButton; the lookup's generic result is cast to the
      // declared type, so a view of another class fails with ClassCastException.
      MaterialButton seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.fragment_recommendations_forbidden_foods;
      View forbiddenFoods = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenFoods == null) {
        break missingId;
      }

      id = R.id.fragment_recommendations_forbidden_foods_list;
      RecyclerView forbiddenFoodsList = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenFoodsList == null) {
        break missingId;
      }

      id = R.id.fragment_recommendations_other_recommendations;
      View otherRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (otherRecommendations == null) {
        break missingId;
      }

      id = R.id.fragment_recommendations_note;
      // note is looked up last, so it is reported missing only when all nine earlier views were
      // found.
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new RecommendationsBinding((ConstraintLayout) rootView, refresh, starting, fragmentRecommendationsEmpty, nextGoals, nextGoalsList, seeAll, forbiddenFoods, forbiddenFoodsList, otherRecommendations, note);
    }
    // getResourceName turns the saved id into its package:type/entry form for the message; a
    // missing view ends in a NullPointerException, never in a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
