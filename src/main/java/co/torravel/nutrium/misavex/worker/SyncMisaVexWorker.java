package co.torravel.nutrium.misavex.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import app.base.WorkerCreator;
import app.misavex.MisaVexEntity;
import app.repository.MisaVexRepository;
import app.service.PatientStore;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Syncs the current patient's forbidden foods (MisaVex) from the server into the local store.
 * No current patient is a success with nothing to do; a failed fetch asks WorkManager to retry.
 */
public class SyncMisaVexWorker extends RxWorker {

    public final MisaVexRepository misaVexRepository;
    public final PatientStore patientStore;

    /** Builds the worker with its stores for the app's WorkerFactory (SyncMisaVexWorkerFactory makes it). */
    public static final class Dependencies implements WorkerCreator {
        public final MisaVexRepository misaVexRepository;
        public final PatientStore patientStore;

        public Dependencies(MisaVexRepository misaVexRepository, PatientStore patientStore) {
            this.misaVexRepository = misaVexRepository;
            this.patientStore = patientStore;
        }

        @Override
        public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
            return new SyncMisaVexWorker(context, workerParameters, misaVexRepository, patientStore);
        }
    }

    public SyncMisaVexWorker(Context context, WorkerParameters params, MisaVexRepository misaVexRepository, PatientStore patientStore) {
        super(context, params);
        this.misaVexRepository = misaVexRepository;
        this.patientStore = patientStore;
    }

    /** The forbidden foods of one patient, fetched (and stored by the repository). */
    public final List<MisaVexEntity> fetch(long patientId) {
        return misaVexRepository.fetchForbiddenFoods(patientId).blockingLast(java.util.Collections.emptyList());
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        return patientStore.getCurrentId()
                .map(id -> {
                    fetch(id);
                    return ListenableWorker.Result.success();
                })
                .defaultIfEmpty(ListenableWorker.Result.success())
                .onErrorReturnItem(ListenableWorker.Result.retry());
    }
}
