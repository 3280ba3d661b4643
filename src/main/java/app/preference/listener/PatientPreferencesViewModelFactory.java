/*
 * Dagger factory that keeps a Provider for each of the fourteen PatientPreferencesViewModel
 * dependencies. Each get() pulls one value from every provider and builds a new view model from
 * them. Whether those values are shared or freshly created depends on how each provider is bound,
 * not on this class. The fields, the constructor and the view model call all follow one fixed
 * order, so adding or reordering a dependency means changing all three together.
 */
package app.preference.listener;

import app.analytics.AnalyticsLogger;
import app.di.factory.CalreTraHelper;
import app.di.factory.CalreTraScheduler;
import app.di3.MealPlanNotificationsSettings;
import app.di3.MealPlanNotificationsWorkerFactory;
import app.work2.WorkManagerScheduler;

import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import app.waterintake2.ScheduleDailyWaterIntakeNotificationsUseCase;
import app.waterintake2.WaterIntakeContext;
import app.waterintake2.GetWaterIntakeNotificationStatusUseCase;
import app.waterintake2.DailyWaterIntakeNotificationsDependencies;
import app.waterintake2.WaterIntakeRepository;

import dagger.internal.Factory;

import app.providers.ReloadPatientNotificationsUseCase;

import javax.inject.Provider;

import liquidcontainer.LiquidContainerRepository;

import reports.SummaryRepository;

public final class PatientPreferencesViewModelFactory implements Factory {
    /**
     * The generic type of each field, not its name, decides what it supplies. For example,
     * accountProvider yields a ScheduleDailyWaterIntakeNotificationsUseCase, healthDataProvider a
     * ReloadPatientNotificationsUseCase and reminderProvider a SummaryRepository.
     */
    public final Provider<WaterIntakeRepository> waterIntakeProvider;
    public final Provider<ScheduleDailyWaterIntakeNotificationsUseCase> accountProvider;
    public final Provider<LiquidContainerRepository> liquidProvider;
    public final Provider<ReloadPatientNotificationsUseCase> healthDataProvider;
    public final Provider<DailyWaterIntakeNotificationsDependencies> mealPlanRepositoryProvider;
    public final Provider<SummaryRepository> reminderProvider;
    public final Provider<WaterIntakeContext> foodProvider;
    public final Provider<GetWaterIntakeNotificationStatusUseCase> waterIntakeNotificationStatusProvider;
    public final Provider<MealPlanNotificationsWorkerFactory> mealPlanWorkerFactoryProvider;
    public final Provider<CalreTraScheduler> mealScheduleProvider;
    public final Provider<CalreTraHelper> calreTraHelperProvider;
    public final Provider<AnalyticsLogger> analyticsProvider;
    public final Provider<WorkManagerScheduler> workManagerSchedulerProvider;
    public final Provider<MealPlanNotificationsSettings> notificationsSettingsProvider;

    /**
     * The nth provider parameter lands in the field that get() passes as the nth view model
     * argument. For example, provider9 becomes mealPlanWorkerFactoryProvider, the ninth
     * constructor argument.
     */
    public PatientPreferencesViewModelFactory(Provider<WaterIntakeRepository> provider, Provider<ScheduleDailyWaterIntakeNotificationsUseCase> provider2, Provider<LiquidContainerRepository> provider3, Provider<ReloadPatientNotificationsUseCase> provider4, Provider<DailyWaterIntakeNotificationsDependencies> provider5, Provider<SummaryRepository> provider6, Provider<WaterIntakeContext> provider7, Provider<GetWaterIntakeNotificationStatusUseCase> provider8, Provider<MealPlanNotificationsWorkerFactory> provider9, Provider<CalreTraScheduler> provider10, Provider<CalreTraHelper> provider11, Provider<AnalyticsLogger> provider12, Provider<WorkManagerScheduler> provider13, Provider<MealPlanNotificationsSettings> provider14) {
        this.waterIntakeProvider = provider;
        this.accountProvider = provider2;
        this.liquidProvider = provider3;
        this.healthDataProvider = provider4;
        this.mealPlanRepositoryProvider = provider5;
        this.reminderProvider = provider6;
        this.foodProvider = provider7;
        this.waterIntakeNotificationStatusProvider = provider8;
        this.mealPlanWorkerFactoryProvider = provider9;
        this.mealScheduleProvider = provider10;
        this.calreTraHelperProvider = provider11;
        this.analyticsProvider = provider12;
        this.workManagerSchedulerProvider = provider13;
        this.notificationsSettingsProvider = provider14;
    }

    @Override
    public final Object get() {
        // Every call queries all fourteen providers once each, in field order, and caches nothing,
        // so two calls give two distinct view models.
        return new PatientPreferencesViewModel(this.waterIntakeProvider.get(), this.accountProvider.get(), this.liquidProvider.get(), this.healthDataProvider.get(), this.mealPlanRepositoryProvider.get(), this.reminderProvider.get(), this.foodProvider.get(), this.waterIntakeNotificationStatusProvider.get(), this.mealPlanWorkerFactoryProvider.get(), this.mealScheduleProvider.get(), this.calreTraHelperProvider.get(), this.analyticsProvider.get(), this.workManagerSchedulerProvider.get(), this.notificationsSettingsProvider.get());
    }
}
