/*
 * Dagger factory that builds a ScheduleMealPlanNotificationsUseCase from eight injected providers.
 * Each get call asks every provider for a value and passes the values straight to the constructor,
 * so each call creates a new use case. The generic type of each field, not its name, shows which
 * constructor argument it feeds.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.AlarmManager;
import android.content.Context;

import app.di.factory.MealShiftTimeHolder;
import app.work2.ReminderRepository;

import androidx.work.WorkManager;


import preferences.PreferencesStore;

import schedule.CalculateInitialDateTimeUseCase;

public final class ManagerProvider implements Factory {
    public final Provider<CalculateInitialDateTimeUseCase> preferencesProvider;
    public final Provider<MealShiftTimeHolder> mealProvider;
    public final Provider<ShowMealPlanNotificationsUseCase> patientProvider;
    public final Provider<AlarmManager> alarmManagerProvider;
    public final Provider<ReminderRepository> notifierProvider;
    public final Provider<WorkManager> workManagerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PreferencesStore> sessionProvider;

    /**
     * Each parameter is typed, so the compiler rejects a provider of the wrong kind in a given
     * position. The order is date calculation, meal shift times, show-notifications use case,
     * alarm manager, reminder repository, work manager, context and preferences store.
     */
    public ManagerProvider(Provider<CalculateInitialDateTimeUseCase> preferencesProvider, Provider<MealShiftTimeHolder> mealProvider, Provider<ShowMealPlanNotificationsUseCase> patientProvider, Provider<AlarmManager> alarmManagerProvider
    , Provider<ReminderRepository> notifierProvider, Provider<WorkManager> workManagerProvider, Provider<Context> contextProvider, Provider<PreferencesStore> sessionProvider) {
        this.preferencesProvider = preferencesProvider;
        this.mealProvider = mealProvider;
        this.patientProvider = patientProvider;
        this.alarmManagerProvider = alarmManagerProvider;
        this.notifierProvider = notifierProvider;
        this.workManagerProvider = workManagerProvider;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // Providers are resolved left to right on every call. A provider that throws stops
        // construction before the use case exists.
        return new ScheduleMealPlanNotificationsUseCase(preferencesProvider.get(), mealProvider.get(), patientProvider.get(), alarmManagerProvider.get(), notifierProvider.get(), workManagerProvider.get(), contextProvider.get(), sessionProvider.get());
    }
}
