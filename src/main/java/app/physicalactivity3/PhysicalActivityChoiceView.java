/*
 * Wraps a PhysicalActivityComponentChoice as a list item. On construction it gives the choice the
 * app's DAO session. It then derives a localized label, a duration in minutes with a pluralized
 * unit, and a progress color from how many matching logs fall in an interval compared with the
 * weekly target. The base constructor calls setEntity, which fills the activity field before this
 * constructor's body reads it.
 */
package app.physicalactivity3;

import android.content.Context;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.PhysicalActivityItem;

import androidx.core.content.ContextCompat;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.Interval;

import entity.BaseEntity;
import base.BaseMealItem;

public final class PhysicalActivityChoiceView extends BaseMealItem {
  public PhysicalActivityComponentChoice activity;

  public PhysicalActivityChoiceView(Context context, PhysicalActivityComponentChoice physicalActivity) {
    super(context, physicalActivity);
    // activity is assigned by the base constructor through setEntity
    this.activity.daoSession = ((Application) context.getApplicationContext()).getDaoSession();
  }

  /**
   * The ratio of completions to timesAWeek picks the color: below 0.3 gives red, below 0.6 gives
   * secondary, and anything else keeps primary. For example, 1 of 4 gives 0.25 and red, 2 of 4
   * gives 0.5 and secondary, and 3 of 4 gives 0.75 and primary.
   */
  public final int getProgressColor(Interval interval) {
    int primary = ContextCompat.getColor(this.context, R.color.primary);

    PhysicalActivityComponentChoice physicalActivityComponentChoice = activity;
    double value = (double) physicalActivityComponentChoice.countCompletionsIn(interval) / (double) physicalActivityComponentChoice.timesAWeek.intValue();
    if (value < 0.3d) {
      primary = ContextCompat.getColor(this.context, R.color.red_60);
    } else if (value < 0.6d) {
      primary = ContextCompat.getColor(this.context, R.color.secondary);
    }

    return primary;
  }

  public final String getChoiceLabel() {
    PhysicalActivityComponentChoice physicalActivityComponentChoice = this.activity;
    // With no choice set the label is empty; otherwise the activity is loaded through the choice,
    // which needs the DAO session set in the constructor.
    if (physicalActivityComponentChoice == null) {
      return "";
    }
    PhysicalActivity physicalActivity = physicalActivityComponentChoice.getPhysicalActivity();
    Context context = this.context;
    Objects.requireNonNull(physicalActivity);
    return new PhysicalActivityItem(context, physicalActivity).getLocalizedName();
  }

  // Duration is stored in seconds
  public final Long getDurationMinutes() {
    // The cast unboxes the stored Integer; toMinutes truncates, so 150 seconds becomes 2 minutes.
    int integer = (Integer) activity.duration;
    return Long.valueOf(TimeUnit.SECONDS.toMinutes(integer));
  }

  public final String formatDuration() {
    // The minute count chooses the plural form, so 1 takes the singular unit; the number and unit
    // are joined with a single space.
    String unitString = this.context.getResources().getQuantityString(R.plurals.unit_time_minute, getDurationMinutes().intValue());
    return new StringBuilder().append(getDurationMinutes()).append(" ").append(unitString).toString();
  }

  @Override public final void setEntity(BaseEntity baseEntity) {
    activity = (PhysicalActivityComponentChoice) baseEntity;
  }

  @Override public final String toString() {
    return getChoiceLabel();
  }
}
