/*
 * Dagger factory that builds a PhysicalActivitiesViewModel from five injected providers. Each
 * get() call resolves every provider once and constructs a new view model; the factory itself
 * caches nothing. The declared types, not the field names, show what each provider supplies.
 */
package app.physicalactivity2;

import app.analytics.AnalyticsLogger;
import app.physicalactivity.data.PhysicalActivityLogRepository;
import app.service.PatientStore;
import app.work2.ReminderRepository;

import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;

import dagger.internal.Factory;

import caldedex.CurrentPatientRepository;

public final class PhysicalActivitiesViewModelFactory implements Factory {
    /**
     * Supplies the ReminderRepository, which becomes the view model's first constructor argument.
     */
    public final javax.inject.Provider<ReminderRepository> userProvider;
    public final javax.inject.Provider<PatientStore> sessionProvider;
    public final javax.inject.Provider<PhysicalActivityLogRepository> repositoryProvider;
    public final javax.inject.Provider<CurrentPatientRepository> dataProvider;
    /**
     * Supplies the AnalyticsLogger, which becomes the last constructor argument.
     */
    public final javax.inject.Provider<AnalyticsLogger> schedulerProvider;

    public PhysicalActivitiesViewModelFactory(javax.inject.Provider<ReminderRepository> userProvider, javax.inject.Provider<PatientStore> sessionProvider, javax.inject.Provider<PhysicalActivityLogRepository> repositoryProvider, javax.inject.Provider<CurrentPatientRepository> dataProvider, javax.inject.Provider<AnalyticsLogger> schedulerProvider) {
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved in the view model's constructor order: reminder repository,
        // patient store, log repository, current patient repository, analytics logger.
        ReminderRepository reminderRepository = this.userProvider.get();
        PatientStore patientStore = this.sessionProvider.get();
        PhysicalActivityLogRepository logRepository = this.repositoryProvider.get();
        CurrentPatientRepository currentPatientRepository = this.dataProvider.get();
        AnalyticsLogger analyticsLogger = this.schedulerProvider.get();
        return new PhysicalActivitiesViewModel(reminderRepository, patientStore, logRepository, currentPatientRepository, analyticsLogger);
    }
}
