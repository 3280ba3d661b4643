package privavex.task;

import android.content.Context;

import app.analytics.AnalyticsLogger;

import app.privavex.data.PrivaVexMealRepository;

import app.meal.data.MealRepository;

import app.work2.WorkManagerScheduler;

import privavex.data.PrivaVexRepository;

/**
 * Builds a PrivaVexViewModel, reading every provider anew on each get call, so each call gets a
 * new view model with the dependencies current at that time.
 */
public final class PrivaVexViewModelFactory implements jm.c_2 {
    public final bo.a_2<PrivaVexRepository> privaVexRepository;
    public final bo.a_2<PrivaVexMealRepository> privaVexMealRepository;
    public final bo.a_2<MealRepository> mealRepository;
    public final bo.a_2<WorkManagerScheduler> workManagerScheduler;
    public final bo.a_2<Context> context;
    public final bo.a_2<AnalyticsLogger> analyticsLogger;

    public PrivaVexViewModelFactory(
            bo.a_2<PrivaVexRepository> privaVexRepository,
            bo.a_2<PrivaVexMealRepository> privaVexMealRepository,
            bo.a_2<MealRepository> mealRepository,
            bo.a_2<WorkManagerScheduler> workManagerScheduler,
            bo.a_2<Context> context,
            bo.a_2<AnalyticsLogger> analyticsLogger) {
        this.privaVexRepository = privaVexRepository;
        this.privaVexMealRepository = privaVexMealRepository;
        this.mealRepository = mealRepository;
        this.workManagerScheduler = workManagerScheduler;
        this.context = context;
        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public final Object get() {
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
