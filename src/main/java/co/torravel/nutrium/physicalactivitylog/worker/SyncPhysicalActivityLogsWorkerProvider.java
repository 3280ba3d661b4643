/*
 * Dagger factory that builds a SyncPhysicalActivityLogsWorkerFactory from a PatientStore and a
 * PhysicalActivityLogRepository. Both providers stay unresolved until get(), which resolves them
 * in that order and makes a new factory on every call.
 */
package co.torravel.nutrium.physicalactivitylog.worker;

import app.physicalactivity.data.PhysicalActivityLogRepository;

import app.service.PatientStore;

import dagger.internal.Factory;

public final class SyncPhysicalActivityLogsWorkerProvider implements Factory {

    public final javax.inject.Provider<PatientStore> dataSourceProvider;
    public final javax.inject.Provider<PhysicalActivityLogRepository> repositoryProvider;

    public SyncPhysicalActivityLogsWorkerProvider(
            javax.inject.Provider<PatientStore> dataSourceProvider,
            javax.inject.Provider<PhysicalActivityLogRepository> repositoryProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the factory constructor: the store first, then the
        // repository.
        return new SyncPhysicalActivityLogsWorker.SyncPhysicalActivityLogsWorkerFactory(dataSourceProvider.get(),
                repositoryProvider.get());
    }
}
