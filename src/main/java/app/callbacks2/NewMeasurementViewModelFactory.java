/*
 * A Dagger factory that builds a new NewMeasurementViewModel on every get call, so this class
 * caches nothing. It asks each of its three providers for an instance at that moment, and whether
 * those instances are shared depends on how the providers are scoped.
 */
package app.callbacks2;

import co.torravel.nutrium.measurement.view.viewmodel.NewMeasurementViewModel;

import dagger.internal.Factory;

import measurement2.MeasurementRepository;
import app.measurement.UnitsRepository;
import app.analytics.AnalyticsLogger;
import javax.inject.Provider;

public final class NewMeasurementViewModelFactory implements Factory {
    public final Provider<MeasurementRepository> repositoryProvider;
    public final Provider<UnitsRepository> unitsRepositoryProvider;
    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public NewMeasurementViewModelFactory(Provider<MeasurementRepository> repositoryProvider,
                                          Provider<UnitsRepository> unitsRepositoryProvider,
                                          Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.unitsRepositoryProvider = unitsRepositoryProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in the same order the constructor takes its arguments:
        // measurement repository, units repository, then analytics logger.
        MeasurementRepository measurementRepository = this.repositoryProvider.get();
        UnitsRepository unitsRepository = this.unitsRepositoryProvider.get();
        AnalyticsLogger analyticsLogger = this.analyticsLoggerProvider.get();
        return new NewMeasurementViewModel(measurementRepository, unitsRepository, analyticsLogger);
    }
}
