package z7;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import mealplan.view.MealPlanVersion;

/**
 * Kind 0 (adapters2.DispatchingAdapter kind 3): turns the versions of a meal plan into one list per
 * version of (meal time, meal id) pairs, the times the plan's meal reminders fall on; the chain then
 * flattens and sorts them. dietitianId is the professional whose plan it is.
 */
public final class MealPlanReminderCallback implements Function<List<MealPlanVersion>, ObservableSource<List<List<Pair<Date, Long>>>>> {
    public final MealPlanDependencies dependencies;
    public final Long dietitianId;
    public final int kind;

    public MealPlanReminderCallback(MealPlanDependencies dependencies, Long dietitianId, int kind) {
        this.dependencies = dependencies;
        this.dietitianId = dietitianId;
        this.kind = kind;
    }

    @Override
    public ObservableSource<List<List<Pair<Date, Long>>>> apply(List<MealPlanVersion> versions) {
        return Observable.fromIterable(versions)
                .concatMapSingle(version -> dependencies.mealPlanRepository.findByVersionId(version.id)
                        .map(meals -> {
                            List<Pair<Date, Long>> times = new ArrayList<>();
                            for (app.meal.model.Meal meal : meals) {
                                if (meal.mealDateTime != null) {
                                    times.add(new Pair<>(meal.mealDateTime, meal.id));
                                }
                            }
                            return times;
                        }))
                .toList()
                .toObservable();
    }
}
