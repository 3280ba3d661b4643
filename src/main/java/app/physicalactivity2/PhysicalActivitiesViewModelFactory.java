package app.physicalactivity2;

import app.analytics.AnalyticsLogger;
import app.physicalactivity.data.PhysicalActivityLogRepository;
import app.service.PatientStore;
import app.work2.ReminderRepository;

import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;

import factory.Provider;

import caldedex.CurrentPatientRepository;

/**
 * Builds a new PhysicalActivitiesViewModel on each get, taking a fresh dependency from every
 * provider.
 */
public final class PhysicalActivitiesViewModelFactory implements Provider {
    /**
     * Field names do not match the types they provide; the constructor order shows which provider
     * feeds which argument.
     */
    public final inject.Provider<ReminderRepository> userProvider;
    public final inject.Provider<PatientStore> sessionProvider;
    public final inject.Provider<PhysicalActivityLogRepository> repositoryProvider;
    public final inject.Provider<CurrentPatientRepository> dataProvider;
    public final inject.Provider<AnalyticsLogger> schedulerProvider;

    public PhysicalActivitiesViewModelFactory(inject.Provider<ReminderRepository> userProvider, inject.Provider<PatientStore> sessionProvider, inject.Provider<PhysicalActivityLogRepository> repositoryProvider, inject.Provider<CurrentPatientRepository> dataProvider, inject.Provider<AnalyticsLogger> schedulerProvider) {
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        ReminderRepository reminderRepository = this.userProvider.get();
        PatientStore patientStore = this.sessionProvider.get();
        PhysicalActivityLogRepository logRepository = this.repositoryProvider.get();
        CurrentPatientRepository currentPatientRepository = this.dataProvider.get();
        AnalyticsLogger analyticsLogger = this.schedulerProvider.get();
        // Argument order must match the view model constructor: reminders, patient store, logs,
        // current patient, analytics.
        return new PhysicalActivitiesViewModel(reminderRepository, patientStore, logRepository, currentPatientRepository, analyticsLogger);
    }
}
