/*
 * Passes a WeekdaySchedule whose measurementId equals the id of the MealPlanVersion given at
 * construction; that id is unboxed, so a null id throws NullPointerException.
 */
package app.callbacks5;

import java.util.function.Predicate;

import mealplan.view.MealPlanVersion;

import app.schedule.WeekdaySchedule;

public final class ProductIdPredicate implements Predicate {

    public final MealPlanVersion mealPlanVersion;

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((WeekdaySchedule) obj).measurementId == this.mealPlanVersion.id.longValue();
    }

    public ProductIdPredicate(MealPlanVersion mealPlanVersion) {
        this.mealPlanVersion = mealPlanVersion;
    }
}
