// Generated-style view binding for layout/item_food_diary_meal_patient_dashboard_widget.xml
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.torravel.ikarian.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of one meal of the food diary card: the meal, its time and the followed / not followed buttons.
 */
public final class MealItemBinding implements ViewBinding {
  /**
   * Outer root of the meal row; distinct from container, which bind finds by id among the root's
   * descendants.
   */
  private final ConstraintLayout rootView;

  /**
   * Inner ConstraintLayout located by its own id below rootView, so it is never the same object as
   * the root.
   */
  public final ConstraintLayout container;

  public final AppCompatTextView dateTime;

  /**
   * The two answer buttons are bound separately; this class sets no listeners or state on either.
   */
  public final MaterialButton followed;

  public final AppCompatTextView mealName;

  public final MaterialButton notFollowed;

  /**
   * Public, unlike the private constructor of NewFeatureBinding, so a caller can assemble a
   * binding from views it already holds; fields are assigned as given with no null checks.
   */
  public MealItemBinding(ConstraintLayout rootView, ConstraintLayout container, AppCompatTextView dateTime, MaterialButton followed, AppCompatTextView mealName, MaterialButton notFollowed) {
    this.rootView = rootView;
    this.container = container;
    this.dateTime = dateTime;
    this.followed = followed;
    this.mealName = mealName;
    this.notFollowed = notFollowed;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MealItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; with false the caller attaches the
   * returned root itself.
   */
  public static MealItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_food_diary_meal_patient_dashboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five ids in the order container, date time, followed, meal name, not followed; the
   * first missing one aborts and is named in the exception.
   */
  public static MealItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.item_food_diary_meal_patient_dashboard_widget_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If a view with this id exists but is not an AppCompatTextView, the assignment throws
      // ClassCastException instead of the missing-view error.
      id = R.id.item_food_diary_meal_patient_dashboard_widget_datetime;
      AppCompatTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.item_food_diary_meal_patient_dashboard_widget_followed;
      MaterialButton followed = ViewBindings.findChildViewById(rootView, id);
      if (followed == null) {
        break missingId;
      }

      id = R.id.item_food_diary_meal_patient_dashboard_widget_meal_name;
      AppCompatTextView mealName = ViewBindings.findChildViewById(rootView, id);
      if (mealName == null) {
        break missingId;
      }

      id = R.id.item_food_diary_meal_patient_dashboard_widget_not_followed;
      MaterialButton notFollowed = ViewBindings.findChildViewById(rootView, id);
      if (notFollowed == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all five lookups succeed.
      return new MealItemBinding((ConstraintLayout) rootView, container, dateTime, followed, mealName, notFollowed);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
