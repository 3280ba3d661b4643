package mealplandetails;

import java.util.List;

import app.mealplan.MealPlanVersionManager;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The details of a meal plan version: the weekdays it applies on.
 */
public final class MealPlanVersionDetailsRepository {
    public final MealPlanVersionManager versionManager;

    public MealPlanVersionDetailsRepository(MealPlanVersionManager versionManager) {
        this.versionManager = versionManager;
    }

    /** The version's weekdays; empty when none are stored. */
    public Maybe<List<?>> findDetails(long mealPlanVersionId) {
        return Maybe.<List<?>>fromCallable(() -> {
            List<?> weekdays = versionManager.loadWeekdays(mealPlanVersionId);
            return weekdays.isEmpty() ? null : weekdays;
        }).subscribeOn(Schedulers.io());
    }
}
