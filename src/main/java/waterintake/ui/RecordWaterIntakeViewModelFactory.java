/*
 * Dagger-style factory that creates a new RecordWaterIntakeViewModel on each get(), taking one
 * value per provider. The values are passed in the order water goal repository, units repository,
 * liquid container repository, register-log use case, analytics logger.
 */
package waterintake.ui;

import app.analytics.AnalyticsLogger;
import app.waterintake.WaterGoalRepository;

import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.measurement.UnitsRepository;

import app.intakelog.RegisterWaterIntakeLogUseCase;
import liquidcontainer.LiquidContainerRepository;

public final class RecordWaterIntakeViewModelFactory implements Factory {

    public final Provider<WaterGoalRepository> dataSourceProvider;
    public final Provider<UnitsRepository> userProvider;
    public final Provider<LiquidContainerRepository> unitsProvider;
    public final Provider<RegisterWaterIntakeLogUseCase> logUseCaseProvider;
    public final Provider<AnalyticsLogger> settingsProvider;

    /**
     * Parameter names do not line up with the fields they fill: repositoryProvider goes to
     * dataSourceProvider, dataSourceProvider to unitsProvider, stateSourceProvider to
     * logUseCaseProvider and dataSourceProvider2 to settingsProvider.
     */
    public RecordWaterIntakeViewModelFactory(final Provider<WaterGoalRepository> repositoryProvider,
                                             final Provider<UnitsRepository> userProvider,
                                             final Provider<LiquidContainerRepository> dataSourceProvider,
                                             final Provider<RegisterWaterIntakeLogUseCase> stateSourceProvider,
                                             final Provider<AnalyticsLogger> dataSourceProvider2) {
        this.dataSourceProvider = repositoryProvider;
        this.userProvider = userProvider;
        this.unitsProvider = dataSourceProvider;
        this.logUseCaseProvider = stateSourceProvider;
        this.settingsProvider = dataSourceProvider2;
    }

    @Override
    public final Object get() {
        // Every get() calls each provider again, so whether view models share instances depends on
        // how those providers are scoped.
        return new RecordWaterIntakeViewModel(
                this.dataSourceProvider.get(),
                this.userProvider.get(),
                this.unitsProvider.get(),
                this.logUseCaseProvider.get(),
                this.settingsProvider.get()
        );
    }

}
