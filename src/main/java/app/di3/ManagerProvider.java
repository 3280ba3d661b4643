package app.di3;

import android.app.AlarmManager;
import android.content.Context;

import app.di.factory.MealShiftTimeHolder;
import app.work2.ReminderRepository;

import b4.UniqueWorkEnqueuer;

import jm.Provider;

import preferences.PreferencesStore;

import z7.CalculateInitialDateTimeUseCase;

/**
 * Builds a new ScheduleMealPlanNotificationsUseCase on every get, pulling each dependency from its
 * provider at that time.
 */
public final class ManagerProvider implements Provider {
    public final bo.Provider<CalculateInitialDateTimeUseCase> preferencesProvider;
    public final bo.Provider<MealShiftTimeHolder> mealProvider;
    public final bo.Provider<PatientDashboardWidgetsAdapter> patientProvider;
    public final bo.Provider<AlarmManager> alarmManagerProvider;
    public final bo.Provider<ReminderRepository> notifierProvider;
    public final bo.Provider<UniqueWorkEnqueuer> workManagerProvider;
    public final bo.Provider<Context> contextProvider;
    public final bo.Provider<PreferencesStore> sessionProvider;

    /**
     * The field names do not match the provided types; the argument order must follow the use case
     * constructor.
     */
    public ManagerProvider(bo.Provider<CalculateInitialDateTimeUseCase> preferencesProvider, bo.Provider<MealShiftTimeHolder> mealProvider, bo.Provider<PatientDashboardWidgetsAdapter> patientProvider, bo.Provider<AlarmManager> alarmManagerProvider
    , bo.Provider<ReminderRepository> notifierProvider, bo.Provider<UniqueWorkEnqueuer> workManagerProvider, bo.Provider<Context> contextProvider, bo.Provider<PreferencesStore> sessionProvider) {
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
        // Argument order here must match the use case constructor exactly.
        return new ScheduleMealPlanNotificationsUseCase(preferencesProvider.get(), mealProvider.get(), patientProvider.get(), alarmManagerProvider.get(), notifierProvider.get(), workManagerProvider.get(), contextProvider.get(), sessionProvider.get());
    }
}
