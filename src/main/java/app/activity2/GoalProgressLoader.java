/*
 * Wraps a physical activity goal as a list item and rates how far its scheduled activities have
 * been completed. sumProgress and sumTargets add up the goal's components, progressPercent divides
 * one by the other, and progressColor picks a color from that percent. Completions are counted
 * within the interval field, which the constructor does not set, so it has to be assigned before
 * any progress method runs.
 */
package app.activity2;

import android.content.Context;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;

import entity.BaseEntity;
import base.BaseMealItem;
import app.physicalactivity.schedule.PhysicalActivitySchedule;

import org.joda.time.Interval;

public final class GoalProgressLoader extends BaseMealItem {

    public PhysicalActivityGoal model;
    public Interval interval;

    public GoalProgressLoader(Context context, PhysicalActivityGoal model) {
        super(context, model);
        this.model = model;
        // Gives the goal the application's DAO session, which getComponents needs to load the
        // components lazily.
        model.daoSession =
                ((Application) context.getApplicationContext())
                        .getDaoSession();
    }

    @Override
    public final void setEntity(BaseEntity entity) {
        model = (PhysicalActivityGoal) entity;
    }

    public final int progressColor() {
        int color = androidx.core.content.ContextCompat.getColor(context, R.color.primary);

        // Under 30 percent gives red, 30 to 59 gives secondary, and 60 or more keeps primary; for
        // example 2 of 5 completions is 40, so secondary.
        if (progressPercent() < 30) {
            color = androidx.core.content.ContextCompat.getColor(context, R.color.red_60);
        } else if (progressPercent() < 60) {
            color = androidx.core.content.ContextCompat.getColor(context, R.color.secondary);
        }

        return color;
    }

    public final int progressPercent() {
        // The double casts avoid integer division: 3 of 7 gives 42.857..., which intValue
        // truncates to 42. With no components both sums are 0, 0.0/0.0 is NaN, and intValue of NaN
        // is 0.
        return Double.valueOf(((double) sumProgress() / (double) sumTargets()) * 100).intValue();
    }

    /** Sum of the progress in the interval, each component capped at its target. */
    public final int sumProgress() {
        int total = 0;
        for (PhysicalActivitySchedule cpa : model.getComponents()) {
            int value = cpa.getCurrentActivity().countCompletionsIn(interval);
            // Capping each activity at its weekly target stops extra completions of one from
            // covering another: targets 3 and 2 with 5 and 0 done count as 3, not 5.
            total += value > cpa.getCurrentActivity().timesAWeek ? cpa.getCurrentActivity().timesAWeek : value;
        }
        return total;
    }

    public final int sumTargets() {
        int total = 0;
        for (PhysicalActivitySchedule cpa : model.getComponents()) {
            total += cpa.getCurrentActivity().timesAWeek;
        }
        return total;
    }
}
