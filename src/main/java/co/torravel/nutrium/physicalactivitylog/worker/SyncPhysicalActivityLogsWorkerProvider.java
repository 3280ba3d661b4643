package co.torravel.nutrium.physicalactivitylog.worker;

import app.physicalactivity.data.PhysicalActivityLogRepository;

import app.service.PatientStore;

import jm.Factory;

/**
 * Provider for the SyncPhysicalActivityLogsWorker factory, passing the patient store and the log
 * repository.
 */
public final class SyncPhysicalActivityLogsWorkerProvider implements Factory {

    public final bo.Provider<PatientStore> dataSourceProvider;
    public final bo.Provider<PhysicalActivityLogRepository> repositoryProvider;

    public SyncPhysicalActivityLogsWorkerProvider(
            bo.Provider<PatientStore> dataSourceProvider,
            bo.Provider<PhysicalActivityLogRepository> repositoryProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Argument order matters: the patient store first, the repository second.
     */
    @Override
    public final Object get() {
        return new SyncPhysicalActivityLogsWorker.Factory(dataSourceProvider.get(),
                repositoryProvider.get());
    }
}
