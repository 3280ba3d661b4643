/*
 * Supplies one of two objects for dependency injection, depending on which constructor was used.
 * Case 0 reads an AppointmentRepository and a PaymentRequestManager from two providers and builds
 * a fresh PaymentRequestUseCase on every get. Case 1 keeps a ServiceModule and a ServiceRetrofit
 * provider, and on each get it creates a GoalService through Retrofit.
 */
package app.di;

import appointment.repository.AppointmentRepository;

import payments.PaymentRequestManager;

import co.torravel.nutrium.goal.network.GoalService;

import java.util.Objects;

import z.ServiceModule;

import network.ServiceRetrofit;

public final class GoalServiceProvider implements dagger.internal.Factory {
    public final int caseIndex;
    public final javax.inject.Provider firstProvider;
    /**
     * Holds a Provider in case 0 but the ServiceModule itself in case 1, and get casts it by
     * caseIndex.
     */
    public final Object dependency;

    public GoalServiceProvider(javax.inject.Provider firstProvider, javax.inject.Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.dependency = thirdProvider;
        this.caseIndex = 0;
    }

    /**
     * The parameters are stored crosswise: the module goes into dependency and the provider goes
     * into firstProvider.
     */
    public GoalServiceProvider(ServiceModule firstProvider, javax.inject.Provider dependency) {
        this.firstProvider = dependency;
        this.dependency = firstProvider;
        this.caseIndex = 1;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0: {
                AppointmentRepository appointmentRepository = (AppointmentRepository) firstProvider.get();
                PaymentRequestManager dataSource = (PaymentRequestManager) ((javax.inject.Provider) dependency).get();
                return new PaymentRequestUseCase(appointmentRepository, dataSource);
            }
            default: {
                ServiceModule module = (ServiceModule) dependency;
                ServiceRetrofit serviceRetrofit = (ServiceRetrofit) firstProvider.get();
                Objects.requireNonNull(module);
                GoalService goalService = serviceRetrofit.create(GoalService.class);
                // A null GoalService from create throws NullPointerException with this message
                // rather than being returned.
                Objects.requireNonNull(goalService, "Cannot return null from a non-@Nullable @Provides method");
                return goalService;
            }
        }
    }
}
