/*
 * Dagger factory that builds a ScheduleNotificationsUseCase from seven injected providers and asks
 * each one once per get call, so every call returns a new use case. The generic type of each
 * field, not its name, shows what it carries: patient store, schedule repository, appointment
 * repository, preferences store, water intake notification manager, meal plan scheduling use case
 * and notification scheduler.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.callbacks5.ScheduleRepository;

import app.diary.PrivaVexNotificationScheduler;

import app.service.PatientStore;

import ad.WaterIntakeNotificationManager;


import preferences.PreferencesStore;

import tb.AppointmentRepository;

public final class ViewModelProvider implements Factory {
    public final Provider<PatientStore> alarmProvider;
    public final Provider<ScheduleRepository> mealProvider;
    public final Provider<AppointmentRepository> patientProvider;
    public final Provider<PreferencesStore> preferencesProvider;
    public final Provider<WaterIntakeNotificationManager> adProvider;
    public final Provider<ScheduleMealPlanNotificationsUseCase> sessionProvider;
    public final Provider<PrivaVexNotificationScheduler> consentProvider;

    /**
     * Each parameter is typed, so the compiler rejects a provider of the wrong kind in a given
     * position.
     */
    public ViewModelProvider(Provider<PatientStore> alarmProvider, Provider<ScheduleRepository> mealProvider, Provider<AppointmentRepository> patientProvider, Provider<PreferencesStore> preferencesProvider, Provider<WaterIntakeNotificationManager> adProvider, Provider<ScheduleMealPlanNotificationsUseCase> sessionProvider, Provider<PrivaVexNotificationScheduler> consentProvider) {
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
        // Factory order must follow the use case constructor parameters.
        return new ScheduleNotificationsUseCase(alarmProvider.get(), mealProvider.get(), patientProvider.get(), preferencesProvider.get(), adProvider.get(), sessionProvider.get(), consentProvider.get());
    }
}
