package privavex.task;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsLogger;
import app.lanmedex.PrivaVexMeal;
import app.meal.model.Meal;
import app.meal2.MealManager;
import app.privavex.data.PrivaVexMealRepository;
import app.work2.ReminderRepository;

import io.reactivex.rxjava3.core.Single;

import java.time.LocalDate;

import privavex.data.PrivaVexRepository;

/**
 * Marks meal plan meals as followed in the food diary: the day's diary is found or made, the meal
 * gets its diary meal (found or made), then the diary sync is queued and the event logged
 * (PrivaVexMealActions, PrivaVexSaveFunction, MealCompletedListener read these fields).
 */
public class PrivaVexViewModel extends ViewModel {
    public final PrivaVexRepository privaVexRepository;
    public final PrivaVexMealRepository privaVexMealRepository;
    public final MealManager mealRepository;
    public final ReminderRepository workManagerScheduler;
    public final Context context;
    public final AnalyticsLogger analyticsLogger;

    public PrivaVexViewModel(PrivaVexRepository privaVexRepository, PrivaVexMealRepository privaVexMealRepository,
            MealManager mealRepository, ReminderRepository workManagerScheduler, Context context,
            AnalyticsLogger analyticsLogger) {
        this.privaVexRepository = privaVexRepository;
        this.privaVexMealRepository = privaVexMealRepository;
        this.mealRepository = mealRepository;
        this.workManagerScheduler = workManagerScheduler;
        this.context = context;
        this.analyticsLogger = analyticsLogger;
    }

    /** The diary meal of meal on date (made when missing); source names the screen for the analytics. */
    @SuppressWarnings("unchecked")
    public Single<PrivaVexMeal> markMealAsFollowed(Meal meal, LocalDate date, String source) {
        return Single.just(meal).flatMap(m -> (Single<PrivaVexMeal>) new PrivaVexMealActions(this, date, source).apply(m));
    }
}
