package app.preference.listener;

import app.analytics.AnalyticsLogger;
import app.di.factory.CalreTraHelper;
import app.di.factory.CalreTraScheduler;
import app.di3.MealPlanNotificationsSettings;
import app.di3.MealPlanNotificationsWorkerFactory;
import app.work2.WorkManagerScheduler;

import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import domain.AccountRepository;
import domain.FoodRepository;
import domain.GetWaterIntakeNotificationStatusUseCase;
import domain.MealPlanRepository;
import domain.WaterIntakeRepository;

import factory.InstanceFactory;

import health.HealthDataRepository;

import inject.ValueProvider;

import liquidcontainer.LiquidContainerRepository;

import reports.ReminderReports;

/**
 * Holds fourteen providers and asks each for a value on every get, so each call builds a new
 * PatientPreferencesViewModel from what the providers return at that moment.
 */
public final class PatientPreferencesViewModelFactory implements InstanceFactory {
    public final ValueProvider<WaterIntakeRepository> waterIntakeProvider;
    public final ValueProvider<AccountRepository> accountProvider;
    public final ValueProvider<LiquidContainerRepository> liquidProvider;
    public final ValueProvider<HealthDataRepository> healthDataProvider;
    public final ValueProvider<MealPlanRepository> mealPlanRepositoryProvider;
    public final ValueProvider<ReminderReports> reminderProvider;
    public final ValueProvider<FoodRepository> foodProvider;
    public final ValueProvider<GetWaterIntakeNotificationStatusUseCase> waterIntakeNotificationStatusProvider;
    public final ValueProvider<MealPlanNotificationsWorkerFactory> mealPlanWorkerFactoryProvider;
    public final ValueProvider<CalreTraScheduler> mealScheduleProvider;
    public final ValueProvider<CalreTraHelper> calreTraHelperProvider;
    public final ValueProvider<AnalyticsLogger> analyticsProvider;
    public final ValueProvider<WorkManagerScheduler> workManagerSchedulerProvider;
    public final ValueProvider<MealPlanNotificationsSettings> notificationsSettingsProvider;

    /**
     * Providers are kept in the order given, and get passes them on in that same order; the view
     * model's constructor relies on it, since several of its parameters differ only in type.
     */
    public PatientPreferencesViewModelFactory(ValueProvider<WaterIntakeRepository> provider, ValueProvider<AccountRepository> provider2, ValueProvider<LiquidContainerRepository> provider3, ValueProvider<HealthDataRepository> provider4, ValueProvider<MealPlanRepository> provider5, ValueProvider<ReminderReports> provider6, ValueProvider<FoodRepository> provider7, ValueProvider<GetWaterIntakeNotificationStatusUseCase> provider8, ValueProvider<MealPlanNotificationsWorkerFactory> provider9, ValueProvider<CalreTraScheduler> provider10, ValueProvider<CalreTraHelper> provider11, ValueProvider<AnalyticsLogger> provider12, ValueProvider<WorkManagerScheduler> provider13, ValueProvider<MealPlanNotificationsSettings> provider14) {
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
        // Argument order matches the constructor exactly; moving one means changing both this call
        // and the constructor together.
        return new PatientPreferencesViewModel(this.waterIntakeProvider.get(), this.accountProvider.get(), this.liquidProvider.get(), this.healthDataProvider.get(), this.mealPlanRepositoryProvider.get(), this.reminderProvider.get(), this.foodProvider.get(), this.waterIntakeNotificationStatusProvider.get(), this.mealPlanWorkerFactoryProvider.get(), this.mealScheduleProvider.get(), this.calreTraHelperProvider.get(), this.analyticsProvider.get(), this.workManagerSchedulerProvider.get(), this.notificationsSettingsProvider.get());
    }
}
