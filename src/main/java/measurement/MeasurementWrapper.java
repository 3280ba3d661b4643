/*
 * Adapts either a Measurement or a WaterIntakeGoal into a BaseMealItem and records which one in
 * kind: 0 for the entity constructor, 1 for the water intake one. setEntity stores the entity in
 * target. The water intake constructor then gives that goal the daily-goal session taken from the
 * Application.
 */
package measurement;

import android.content.Context;

import co.torravel.nutrium.Application;

import waterintakegoal.WaterIntakeGoal;

import entity.BaseEntity;
import base.BaseMealItem;

public final class MeasurementWrapper extends BaseMealItem {

    public BaseEntity target;

    public final int kind;

    public MeasurementWrapper(Context context, BaseEntity measurement) {
        super(context, measurement);
        kind = 0;
    }

    public MeasurementWrapper(Context context, WaterIntakeGoal waterIntake) {
        super(context, waterIntake);
        kind = 1;
        final WaterIntakeGoal target = (WaterIntakeGoal) this.target;
        target.daoSession = ((Application) context.getApplicationContext()).getDailyGoal();
    }

    /**
     * Casting by runtime type makes a wrong entity type fail here with ClassCastException.
     */
    @Override
    public void setEntity(BaseEntity target) {
        if (target instanceof WaterIntakeGoal) {
            this.target = (WaterIntakeGoal) target;
        } else {
            this.target = (Measurement) target;
        }
    }
}
