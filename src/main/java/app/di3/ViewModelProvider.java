package app.di3;

import app.callbacks5.ScheduleRepository;

import app.diary.PrivaVexNotificationScheduler;

import app.service.PatientStore;

import ad.WaterIntakeNotificationManager;

import jm.Provider;

import preferences.PreferencesStore;

import tb.AppointmentRepository;

/**
 * Creates a new ScheduleNotificationsUseCase on each get from the current provider values.
 */
public final class ViewModelProvider implements Provider {
    public final bo.Provider<PatientStore> alarmProvider;
    public final bo.Provider<ScheduleRepository> mealProvider;
    public final bo.Provider<AppointmentRepository> patientProvider;
    public final bo.Provider<PreferencesStore> preferencesProvider;
    public final bo.Provider<WaterIntakeNotificationManager> adProvider;
    public final bo.Provider<ScheduleMealPlanNotificationsUseCase> sessionProvider;
    public final bo.Provider<PrivaVexNotificationScheduler> consentProvider;

    /**
     * Field names do not describe their types; the parameter order must match the use case
     * constructor.
     */
    public ViewModelProvider(bo.Provider<PatientStore> alarmProvider, bo.Provider<ScheduleRepository> mealProvider, bo.Provider<AppointmentRepository> patientProvider, bo.Provider<PreferencesStore> preferencesProvider, bo.Provider<WaterIntakeNotificationManager> adProvider, bo.Provider<ScheduleMealPlanNotificationsUseCase> sessionProvider, bo.Provider<PrivaVexNotificationScheduler> consentProvider) {
        this.alarmProvider = alarmProvider;
        this.mealProvider = mealProvider;
        this.patientProvider = patientProvider;
        this.preferencesProvider = preferencesProvider;
        this.adProvider = adProvider;
        this.sessionProvider = sessionProvider;
        this.consentProvider = consentProvider;
    }

    @Override
    public Object get() {
        // Provider order must follow the use case constructor parameters.
        return new ScheduleNotificationsUseCase(alarmProvider.get(), mealProvider.get(), patientProvider.get(), preferencesProvider.get(), adProvider.get(), sessionProvider.get(), consentProvider.get());
    }
}
