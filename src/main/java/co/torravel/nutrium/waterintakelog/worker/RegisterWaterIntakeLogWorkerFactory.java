package co.torravel.nutrium.waterintakelog.worker;

import app.intakelog.RegisterWaterIntakeLogUseCase;

import jm.c_2;

/**
 * Builds a RegisterWaterIntakeLogWorker.Factory from the provided use case.
 */
public final class RegisterWaterIntakeLogWorkerFactory implements c_2 {
    public final bo.a_2<RegisterWaterIntakeLogUseCase> dependencyProvider;

    public RegisterWaterIntakeLogWorkerFactory(bo.a_2<RegisterWaterIntakeLogUseCase> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Returns an instance of the dependency.
     */
    @Override
    public final Object get() {
        // A use case is taken from the provider on every call, so each factory gets whatever
        // instance the provider hands out.
        RegisterWaterIntakeLogUseCase injected = dependencyProvider.get();
        return new RegisterWaterIntakeLogWorker.Factory(injected);
    }
}
