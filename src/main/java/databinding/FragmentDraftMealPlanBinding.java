// Generated-style view binding for layout/fragment_draft_meal_plan.xml
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.torravel.ikarian.R;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the draft meal plan screen: bind finds six views under a FrameLayout root and throws
 * a NullPointerException naming the first one it cannot find.
 */
public final class FragmentDraftMealPlanBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Field names do not all follow the ids: swipeRefresh comes from
   * fragment_prida_vel_swipe_refresh and actionMenu from fragment_prida_vel_action_menu.
   */
  public final SwipeRefreshLayout swipeRefresh;
  public final TabLayout fragmentPridaVelVersions;
  public final RecyclerView fragmentPridaVelMeals;
  /**
   * The starting and empty views are bound as plain View, so any view type with those ids
   * satisfies bind, and callers need a cast for anything beyond View methods.
   */
  public final View fragmentPridaVelStarting;
  public final View fragmentPridaVelEmpty;
  public final FloatingActionMenu actionMenu;

  /**
   * Public, so code can build a binding directly and skip the null checks in bind; the arguments
   * are stored as given.
   */
  public FragmentDraftMealPlanBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefresh, TabLayout fragmentPridaVelVersions, RecyclerView fragmentPridaVelMeals, View fragmentPridaVelStarting, View fragmentPridaVelEmpty, FloatingActionMenu actionMenu) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.fragmentPridaVelVersions = fragmentPridaVelVersions;
    this.fragmentPridaVelMeals = fragmentPridaVelMeals;
    this.fragmentPridaVelStarting = fragmentPridaVelStarting;
    this.fragmentPridaVelEmpty = fragmentPridaVelEmpty;
    this.actionMenu = actionMenu;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentDraftMealPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflate call so that bind receives the layout root; the parent
   * still supplies layout params, and the root is added by hand when attachToParent is true.
   */
  public static FragmentDraftMealPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_draft_meal_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id lives outside the labelled block so that after any break it still holds the id that was not
   * found.
   */
  public static FragmentDraftMealPlanBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_prida_vel_swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_prida_vel_versions;
      TabLayout fragmentPridaVelVersions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPridaVelVersions == null) {
        break missingId;
      }

      id = R.id.fragment_prida_vel_meals;
      RecyclerView fragmentPridaVelMeals = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPridaVelMeals == null) {
        break missingId;
      }

      id = R.id.fragment_prida_vel_starting;
      View fragmentPridaVelStarting = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPridaVelStarting == null) {
        break missingId;
      }

      id = R.id.fragment_prida_vel_empty;
      View fragmentPridaVelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPridaVelEmpty == null) {
        break missingId;
      }

      // Example: with all views present except the action menu, five lookups succeed, id becomes
      // fragment_prida_vel_action_menu, and the null result breaks out so the error names that id.
      id = R.id.fragment_prida_vel_action_menu;
      FloatingActionMenu actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout root is not a FrameLayout.
      return new FragmentDraftMealPlanBinding((FrameLayout) rootView, swipeRefresh, fragmentPridaVelVersions, fragmentPridaVelMeals, fragmentPridaVelStarting, fragmentPridaVelEmpty, actionMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
