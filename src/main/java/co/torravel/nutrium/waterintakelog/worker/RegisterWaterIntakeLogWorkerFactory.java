/*
 * Dagger factory that, on each get(), takes a use case from its provider and wraps it in a new
 * RegisterWaterIntakeLogWorker.Factory, so every call yields a fresh worker factory.
 */
package co.torravel.nutrium.waterintakelog.worker;

import app.intakelog.RegisterWaterIntakeLogUseCase;

import dagger.internal.Factory;

public final class RegisterWaterIntakeLogWorkerFactory implements Factory {
    public final javax.inject.Provider<RegisterWaterIntakeLogUseCase> dependencyProvider;

    public RegisterWaterIntakeLogWorkerFactory(javax.inject.Provider<RegisterWaterIntakeLogUseCase> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Returns an instance of the dependency.
     */
    @Override
    public final Object get() {
        RegisterWaterIntakeLogUseCase injected = dependencyProvider.get();
        return new RegisterWaterIntakeLogWorker.Factory(injected);
    }
}
