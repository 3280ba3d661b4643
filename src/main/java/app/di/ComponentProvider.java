/*
 * Creates one of six objects for dependency injection on each get call, chosen by caseIndex.
 * Indices 0 to 4 treat dependency as a Provider, call get on it, and pass the result to a new use
 * case, interactor, context-backed service, context-backed store or water intake loader. Any other
 * index treats dependency as an AppModule and builds an AccountSessionManager from its
 * application.
 */
package app.di;

import android.content.Context;

import app.di2.AppModule;

import appointment.repository.AppointmentRepository;

import auth.AccountSessionManager;

import java.util.Objects;

import measurement2.MeasurementRepository;

import measurementviews.MeasurementsInteractor;

import modules.ContextBackedService;
import modules.ContextBackedStore;

import app.waterintake.WaterGoalRepository;

import app.paging2.WaterIntakeLoader;

public final class ComponentProvider implements dagger.internal.Factory {
    public final int caseIndex;
    public final Object dependency;

    /**
     * dependency must be a Provider for indices 0 to 4 and an AppModule for any other index; a
     * mismatch surfaces only as a ClassCastException in get.
     */
    public ComponentProvider(Object dependency, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0:
                return new CalculateAppointmentVideoconferenceNotificationsScheduleTimeUseCase(((AppointmentRepository) ((javax.inject.Provider) this.dependency).get()));
            case 1:
                return new MeasurementsInteractor(((MeasurementRepository) ((javax.inject.Provider) this.dependency).get()));
            case 2:
                return new ContextBackedService(((Context) ((javax.inject.Provider) this.dependency).get()));
            case 3:
                return new ContextBackedStore(((Context) ((javax.inject.Provider) this.dependency).get()));
            case 4:
                return new WaterIntakeLoader(((WaterGoalRepository) ((javax.inject.Provider) this.dependency).get()));
            default:
                AppModule module = (AppModule) this.dependency;
                Objects.requireNonNull(module);
                return new AccountSessionManager(module.application);
        }
    }
}
