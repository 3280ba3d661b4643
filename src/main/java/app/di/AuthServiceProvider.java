/*
 * Builds one of two objects for dependency injection on each get call, and the constructor that
 * was used fixes which one. The two-provider constructor sets case 0. That case reads an
 * AppointmentRepository and a Repository from their providers and wraps them in a new
 * CalculateAppointmentNotificationsScheduleTimeUseCase. The ServiceModule constructor sets case 1.
 * That case asks the ServiceRetrofit from firstProvider to create an AuthService and returns it.
 */
package app.di;

import appointment.repository.AppointmentRepository;

import co.torravel.nutrium.account.network.AuthService;

import app.dao.Repository;

import java.util.Objects;

import z.ServiceModule;

import network.ServiceRetrofit;

public final class AuthServiceProvider implements dagger.internal.Factory {
    public final int caseIndex;
    public final javax.inject.Provider firstProvider;
    /**
     * Holds a Provider in case 0 and the ServiceModule itself in case 1, so get casts it to
     * whichever type caseIndex implies.
     */
    public final Object dependency;

    public AuthServiceProvider(javax.inject.Provider firstProvider, javax.inject.Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.dependency = thirdProvider;
        this.caseIndex = 0;
    }

    /**
     * The arguments cross over here: the module goes into dependency and the Retrofit provider
     * goes into firstProvider.
     */
    public AuthServiceProvider(ServiceModule firstProvider, javax.inject.Provider dependency) {
        this.firstProvider = dependency;
        this.dependency = firstProvider;
        this.caseIndex = 1;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0: {
                AppointmentRepository appointmentRepository = (AppointmentRepository) firstProvider.get();
                Repository repository = (Repository) ((javax.inject.Provider) dependency).get();
                return new CalculateAppointmentNotificationsScheduleTimeUseCase(appointmentRepository, repository);
            }
            default: {
                ServiceModule module = (ServiceModule) dependency;
                ServiceRetrofit serviceRetrofit = (ServiceRetrofit) firstProvider.get();
                Objects.requireNonNull(module);
                AuthService authService = serviceRetrofit.create(AuthService.class);
                // A null from create ends in a NullPointerException with this message, so get
                // never returns null in this case.
                Objects.requireNonNull(authService, "Cannot return null from a non-@Nullable @Provides method");
                return authService;
            }
        }
    }
}
