// Generated-style view binding for layout/item_water_intake_patient_dashboard_widget.xml
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.torravel.ikarian.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Views of the water intake card: the water chart, the progress texts, the goal and the notification button.
 */
public final class WaterIntakeBinding implements ViewBinding {
  /**
   * The root card; bind casts the given view to MaterialCardView only after all fifteen child
   * lookups have succeeded.
   */
  private final MaterialCardView rootView;

  /**
   * A WaveLoadingView from the waveloadingview library; if the view at this id is of another
   * class, the typed assignment in bind throws a ClassCastException instead of taking the
   * missing-id path.
   */
  public final WaveLoadingView chart;

  /**
   * Typed as a plain View, so any view class at this id is accepted.
   */
  public final View empty;

  public final ImageView reachDailyGoalIcon;

  public final TextView reachDailyGoalMessage;

  public final TextView reachDailyGoalQuantity;

  public final TextView inProgressRelative;

  public final TextView inProgressRelativeUnit;

  public final TextView inProgressAbsolute;

  public final TextView inProgressAbsoluteUnit;

  public final TextView dailyGoalValue;

  public final TextView dailyGoalUnit;

  public final TextView dailyIntakeValue;

  public final TextView dailyIntakeContainer;

  public final MaterialButton notifications;

  public final MaterialButton moreInfo;

  /**
   * Private, so only bind creates instances, passing a non-null view for every argument.
   */
  private WaterIntakeBinding(MaterialCardView rootView, WaveLoadingView chart, View empty, ImageView reachDailyGoalIcon, TextView reachDailyGoalMessage, TextView reachDailyGoalQuantity, TextView inProgressRelative, TextView inProgressRelativeUnit, TextView inProgressAbsolute, TextView inProgressAbsoluteUnit, TextView dailyGoalValue, TextView dailyGoalUnit, TextView dailyIntakeValue, TextView dailyIntakeContainer, MaterialButton notifications, MaterialButton moreInfo) {
    this.rootView = rootView;
    this.chart = chart;
    this.empty = empty;
    this.reachDailyGoalIcon = reachDailyGoalIcon;
    this.reachDailyGoalMessage = reachDailyGoalMessage;
    this.reachDailyGoalQuantity = reachDailyGoalQuantity;
    this.inProgressRelative = inProgressRelative;
    this.inProgressRelativeUnit = inProgressRelativeUnit;
    this.inProgressAbsolute = inProgressAbsolute;
    this.inProgressAbsoluteUnit = inProgressAbsoluteUnit;
    this.dailyGoalValue = dailyGoalValue;
    this.dailyGoalUnit = dailyGoalUnit;
    this.dailyIntakeValue = dailyIntakeValue;
    this.dailyIntakeContainer = dailyIntakeContainer;
    this.notifications = notifications;
    this.moreInfo = moreInfo;
  }

  /**
   * Returns the card handed to bind.
   */
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from its layout attributes
   * until it is added to a container.
   */
  public static WaterIntakeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, then adds the root when attachToParent is true;
   * parent must then be non-null or addView throws. Giving parent still lets the inflater create
   * layout parameters suited to it.
   */
  public static WaterIntakeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_water_intake_patient_dashboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fifteen child ids one after another within rootView; the first null result leaves
   * the labelled block with id pointing at the absent view, and the method throws instead of
   * returning.
   */
  public static WaterIntakeBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this labelled block skips the return, so control reaches the error path only
    // with id set to the failed lookup.
    missingId: {
      // The order sets which id is reported when several are absent: if chart is present but empty
      // and moreInfo are both missing, the message names empty, since it is checked earlier.
      id = R.id.item_water_intake_patient_dashboard_widget_chart;
      WaveLoadingView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_reach_daily_goal_icon;
      ImageView reachDailyGoalIcon = ViewBindings.findChildViewById(rootView, id);
      if (reachDailyGoalIcon == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_reach_daily_goal_message;
      TextView reachDailyGoalMessage = ViewBindings.findChildViewById(rootView, id);
      if (reachDailyGoalMessage == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_reach_daily_goal_quantity;
      TextView reachDailyGoalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (reachDailyGoalQuantity == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_in_progress_relative;
      TextView inProgressRelative = ViewBindings.findChildViewById(rootView, id);
      if (inProgressRelative == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_in_progress_relative_unit;
      TextView inProgressRelativeUnit = ViewBindings.findChildViewById(rootView, id);
      if (inProgressRelativeUnit == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_in_progress_absolute;
      TextView inProgressAbsolute = ViewBindings.findChildViewById(rootView, id);
      if (inProgressAbsolute == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_in_progress_absolute_unit;
      TextView inProgressAbsoluteUnit = ViewBindings.findChildViewById(rootView, id);
      if (inProgressAbsoluteUnit == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_daily_goal_value;
      TextView dailyGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalValue == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_daily_goal_unit;
      TextView dailyGoalUnit = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalUnit == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_daily_intake_value;
      TextView dailyIntakeValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyIntakeValue == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_daily_intake_container;
      TextView dailyIntakeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyIntakeContainer == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_notifications;
      MaterialButton notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.item_water_intake_patient_dashboard_widget_more_info;
      MaterialButton moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root cast happens only at this
      // point.
      return new WaterIntakeBinding((MaterialCardView) rootView, chart, empty, reachDailyGoalIcon, reachDailyGoalMessage, reachDailyGoalQuantity, inProgressRelative, inProgressRelativeUnit, inProgressAbsolute, inProgressAbsoluteUnit, dailyGoalValue, dailyGoalUnit, dailyIntakeValue, dailyIntakeContainer, notifications, moreInfo);
    }
    // getResourceName turns the id into its package:type/entry name so the exception names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore never receive a WaterIntakeBinding with a field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
