/*
 * Dagger factory that builds an AccountAuthRepository from nine injected dependencies. The
 * constructor only keeps the providers. Each get() asks every provider for its instance and passes
 * them to a new repository, so whether instances are shared between calls is decided by the
 * providers, not here.
 */
package auth;

import co.torravel.nutrium.account.network.AuthService;

import caldedex.CurrentPatientRepository;
import caldedex.PatientEntity;

import app.service.PatientStore;

import professionals.PatientRepository;

import app.work2.ReminderRepository;

import sessiontracking.SessionTracker;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Its nine provider fields mirror the repository's nine constructor parameters one to one.
 */
public final class AccountAuthRepositoryFactory implements dagger.internal.Factory<AccountAuthRepository> {
    public final Provider<AccountSessionManager> configStoreProvider;
    public final Provider<AuthService> authServiceProvider;
    public final Provider<Retrofit> ioSchedulerProvider;
    public final Provider<ReminderRepository> deviceStoreProvider;
    public final Provider<PatientStore> analyticsProvider;
    public final Provider<SessionTracker> sessionTrackerProvider;
    public final Provider<CurrentPatientRepository> userRepositoryProvider;
    public final Provider<PatientEntity> accountRepositoryProvider;
    public final Provider<PatientRepository> patientRepositoryProvider;

    /**
     * No provider is called here, so dependencies are resolved only when get() runs, and a
     * provider that throws only does so then.
     */
    public AccountAuthRepositoryFactory(Provider<AccountSessionManager> configStoreProvider,
            Provider<AuthService> authServiceProvider, Provider<Retrofit> ioSchedulerProvider,
            Provider<ReminderRepository> deviceStoreProvider, Provider<PatientStore> analyticsProvider,
            Provider<SessionTracker> sessionTrackerProvider, Provider<CurrentPatientRepository> userRepositoryProvider,
            Provider<PatientEntity> accountRepositoryProvider, Provider<PatientRepository> patientRepositoryProvider) {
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
    public final AccountAuthRepository get() {
        // Providers are read in constructor-parameter order. Since every parameter has a distinct
        // type, a misordered argument would not compile.
        AccountSessionManager configStore = configStoreProvider.get();
        AuthService authService = authServiceProvider.get();
        Retrofit ioScheduler = ioSchedulerProvider.get();
        ReminderRepository deviceStore = deviceStoreProvider.get();
        PatientStore analytics = analyticsProvider.get();
        SessionTracker sessionTracker = sessionTrackerProvider.get();
        CurrentPatientRepository userRepository = userRepositoryProvider.get();
        PatientEntity accountRepository = accountRepositoryProvider.get();
        PatientRepository patientRepository = patientRepositoryProvider.get();
        // Returns a new repository on every call; the factory caches nothing.
        return new AccountAuthRepository(configStore, authService, ioScheduler, deviceStore, analytics, sessionTracker,
                userRepository, accountRepository, patientRepository);
    }
}
