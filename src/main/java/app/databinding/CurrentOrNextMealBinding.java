// Generated-style view binding for layout/item_current_or_next_meal_patient_dashboard_widget.xml
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.torravel.ikarian.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the current-or-next-meal card: title, meal name, time and the list of its components.
 */
public final class CurrentOrNextMealBinding implements ViewBinding {
  /**
   * The card the layout inflates to; bind casts the inflated root to MaterialCardView, so a layout
   * whose root is another view type fails there with a ClassCastException.
   */
  private final MaterialCardView rootView;

  public final TextView title;

  public final TextView description;

  public final TextView time;

  public final RecyclerView list;

  /**
   * Private: instances come only from bind, and only after all four children were found, so none
   * of these fields is ever null.
   */
  private CurrentOrNextMealBinding(MaterialCardView rootView, TextView title, TextView description, TextView time, RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.time = time;
    this.list = list;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static CurrentOrNextMealBinding inflate(LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  public static CurrentOrNextMealBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added by hand only when asked, so the root joins the parent
    // at most once; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_current_or_next_meal_patient_dashboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CurrentOrNextMealBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so the first child not found breaks out with id still
    // naming it; the children are checked in the order title, description, time, list.
    missingId: {
      id = R.id.item_current_or_next_meal_patient_dashboard_widget_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_current_or_next_meal_patient_dashboard_widget_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.item_current_or_next_meal_patient_dashboard_widget_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.item_current_or_next_meal_patient_dashboard_widget_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new CurrentOrNextMealBinding((MaterialCardView) rootView, title, description, time, list);
    }
    // For example, if only the time view is absent, id holds the time view's id, and the message
    // gives that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
