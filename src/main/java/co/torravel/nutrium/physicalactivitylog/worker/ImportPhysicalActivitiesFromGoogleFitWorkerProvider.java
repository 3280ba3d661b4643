/*
 * Dagger factory whose get() resolves the importer provider at call time and wraps the result in a
 * new ImportPhysicalActivitiesFromGoogleFitWorkerFactory, so each call yields a separate factory.
 */
package co.torravel.nutrium.physicalactivitylog.worker;

import app.fitness.FitnessDataSource;

import dagger.internal.Factory;

public final class ImportPhysicalActivitiesFromGoogleFitWorkerProvider implements Factory {

    public final javax.inject.Provider<FitnessDataSource> importerProvider;

    public ImportPhysicalActivitiesFromGoogleFitWorkerProvider(
            javax.inject.Provider<FitnessDataSource> importerProvider) {
        this.importerProvider = importerProvider;
    }

    @Override
    public final Object get() {
        return new ImportPhysicalActivitiesFromGoogleFitWorker
                .ImportPhysicalActivitiesFromGoogleFitWorkerFactory(importerProvider.get());
    }
}
