package auth;

import co.torravel.nutrium.account.network.AuthService;

import caldedex.CurrentPatientRepository;
import caldedex.PatientEntity;

import app.service.PatientStore;

import professionals.PatientRepository;

import app.work2.ReminderRepository;

import sessiontracking.SessionTracker;

import tu.z_2;

/**
 * Builds a new AccountAuthRepository on each get call, taking every dependency from its provider
 * at that moment.
 */
public final class AccountAuthRepositoryFactory implements jm.c_2 {
    public final bo.a_2<AccountSessionManager> configStoreProvider;
    public final bo.a_2<AuthService> authServiceProvider;
    public final bo.a_2<z_2> ioSchedulerProvider;
    public final bo.a_2<ReminderRepository> deviceStoreProvider;
    public final bo.a_2<PatientStore> analyticsProvider;
    public final bo.a_2<SessionTracker> sessionTrackerProvider;
    public final bo.a_2<CurrentPatientRepository> userRepositoryProvider;
    public final bo.a_2<PatientEntity> accountRepositoryProvider;
    public final bo.a_2<PatientRepository> patientRepositoryProvider;

    public AccountAuthRepositoryFactory(bo.a_2<AccountSessionManager> configStoreProvider,
            bo.a_2<AuthService> authServiceProvider, bo.a_2<z_2> ioSchedulerProvider,
            bo.a_2<ReminderRepository> deviceStoreProvider, bo.a_2<PatientStore> analyticsProvider,
            bo.a_2<SessionTracker> sessionTrackerProvider, bo.a_2<CurrentPatientRepository> userRepositoryProvider,
            bo.a_2<PatientEntity> accountRepositoryProvider, bo.a_2<PatientRepository> patientRepositoryProvider) {
        // Each provider is stored as is and not read until get is called, so building the factory
        // creates none of the dependencies.
        this.configStoreProvider = configStoreProvider;
        this.authServiceProvider = authServiceProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.deviceStoreProvider = deviceStoreProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionTrackerProvider = sessionTrackerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.patientRepositoryProvider = patientRepositoryProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in the same order as the repository's constructor parameters, and
        // the values are passed on in that order.
        AccountSessionManager configStore = configStoreProvider.get();
        AuthService authService = authServiceProvider.get();
        z_2 ioScheduler = ioSchedulerProvider.get();
        ReminderRepository deviceStore = deviceStoreProvider.get();
        PatientStore analytics = analyticsProvider.get();
        SessionTracker sessionTracker = sessionTrackerProvider.get();
        CurrentPatientRepository userRepository = userRepositoryProvider.get();
        PatientEntity accountRepository = accountRepositoryProvider.get();
        PatientRepository patientRepository = patientRepositoryProvider.get();
        // The repository is not cached, so two calls to get return two separate repositories.
        return new AccountAuthRepository(configStore, authService, ioScheduler, deviceStore, analytics, sessionTracker,
                userRepository, accountRepository, patientRepository);
    }
}
