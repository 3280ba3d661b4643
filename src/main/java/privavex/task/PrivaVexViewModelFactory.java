/*
 * Supplies PrivaVexViewModel instances for dependency injection. The functions in this package
 * read that view model's privaVexRepository, privaVexMealRepository, workManagerScheduler and
 * analyticsLogger fields.
 */
package privavex.task;

import android.content.Context;

import app.analytics.AnalyticsLogger;

import app.privavex.data.PrivaVexMealRepository;

import app.meal2.MealManager;

import app.work2.WorkManagerScheduler;

import privavex.data.PrivaVexRepository;

/**
 * Builds a PrivaVexViewModel, reading every provider anew on each get call, so each call gets a
 * new view model with the dependencies current at that time.
 */
public final class PrivaVexViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<PrivaVexRepository> privaVexRepository;
    public final javax.inject.Provider<PrivaVexMealRepository> privaVexMealRepository;
    /**
     * Supplies a MealManager, passed to the view model as its third argument.
     */
    public final javax.inject.Provider<MealManager> mealRepository;
    public final javax.inject.Provider<WorkManagerScheduler> workManagerScheduler;
    public final javax.inject.Provider<Context> context;
    public final javax.inject.Provider<AnalyticsLogger> analyticsLogger;

    public PrivaVexViewModelFactory(
            javax.inject.Provider<PrivaVexRepository> privaVexRepository,
            javax.inject.Provider<PrivaVexMealRepository> privaVexMealRepository,
            javax.inject.Provider<MealManager> mealRepository,
            javax.inject.Provider<WorkManagerScheduler> workManagerScheduler,
            javax.inject.Provider<Context> context,
            javax.inject.Provider<AnalyticsLogger> analyticsLogger) {
        this.privaVexRepository = privaVexRepository;
        this.privaVexMealRepository = privaVexMealRepository;
        this.mealRepository = mealRepository;
        this.workManagerScheduler = workManagerScheduler;
        this.context = context;
        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public final Object get() {
        // The six values are passed in field order, which must match the order of the view model
        // constructor's parameters. Nothing is null-checked here, so a null from any provider goes
        // straight into the view model.
        return new PrivaVexViewModel(
                this.privaVexRepository.get(),
                this.privaVexMealRepository.get(),
                this.mealRepository.get(),
                this.workManagerScheduler.get(),
                this.context.get(),
                this.analyticsLogger.get()
        );
    }
}
