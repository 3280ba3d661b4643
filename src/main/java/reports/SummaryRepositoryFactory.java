/*
 * A Dagger factory that builds a new SummaryRepository on each get from a liquid container
 * repository, a units repository and a context. The constructor takes them in that order.
 * dataSourceProvider holds the UnitsRepository.
 */
package reports;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import liquidcontainer.LiquidContainerRepository;

import app.measurement.UnitsRepository;

public final class SummaryRepositoryFactory implements Factory {
    public final Provider<UnitsRepository> dataSourceProvider;
    public final Provider<LiquidContainerRepository> repositoryProvider;
    public final Provider<Context> contextProvider;

    public SummaryRepositoryFactory(Provider<LiquidContainerRepository> provider, Provider<UnitsRepository> provider2, Provider<Context> provider3) {
        this.repositoryProvider = provider;
        this.dataSourceProvider = provider2;
        this.contextProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The providers are read in the same order as the SummaryRepository constructor arguments.
        return new SummaryRepository(this.repositoryProvider.get(), this.dataSourceProvider.get(), this.contextProvider.get());
    }
}
