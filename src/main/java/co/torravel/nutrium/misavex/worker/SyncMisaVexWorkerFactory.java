package co.torravel.nutrium.misavex.worker;

import dagger.internal.Factory;
import app.repository.MisaVexRepository;
import javax.inject.Provider;
import app.service.PatientStore;

/**
 * Builds SyncMisaVexWorker.Dependencies from a fresh repository and patient store on each
 * get call.
 */
public final class SyncMisaVexWorkerFactory implements Factory {
    /**
     * Despite its name, this provider supplies the MisaVexRepository.
     */
    public final Provider<MisaVexRepository> syncClientProvider;
    /**
     * Despite its name, this provider supplies the PatientStore.
     */
    public final Provider<PatientStore> repositoryProvider;

    public SyncMisaVexWorkerFactory(Provider<MisaVexRepository> syncClientProvider, Provider<PatientStore> repositoryProvider) {
        this.syncClientProvider = syncClientProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        MisaVexRepository repository = syncClientProvider.get();
        PatientStore patientRepository = repositoryProvider.get();

        return new SyncMisaVexWorker.Dependencies(repository, patientRepository);
    }
}
