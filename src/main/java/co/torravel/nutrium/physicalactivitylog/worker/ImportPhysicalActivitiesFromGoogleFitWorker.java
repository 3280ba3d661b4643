/*
 * Runs a background import through a FitnessDataSource as a WorkManager RxWorker, and supplies the
 * WorkerCreator that builds it. The nested factory holds one importer and hands it to every worker
 * it creates. createWork calls fetch only after isConnected reports true, then turns the outcome
 * into a WorkManager result.
 */
package co.torravel.nutrium.physicalactivitylog.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import app.base.WorkerCreator;

import app.fitness.FitnessDataSource;

import io.reactivex.rxjava3.core.Single;

public class ImportPhysicalActivitiesFromGoogleFitWorker extends RxWorker {

    /**
     * The field createWork uses for both the connection check and the fetch.
     */
    public final FitnessDataSource fitImporter;
    /** The importer as the sync dispatcher (auth.DispatchCallback) reaches it: the same as fitImporter. */
    public final FitnessDataSource physicalActivityImporter;

    public ImportPhysicalActivitiesFromGoogleFitWorker(
            Context appContext,
            WorkerParameters workerParams, FitnessDataSource importer) {
        super(appContext, workerParams);
        this.fitImporter = importer;
        this.physicalActivityImporter = importer;
    }

    /**
     * The work begins with isConnected(); without a grant it succeeds at once, with one it imports
     * the new activities as automatic logs.
     */
    @Override
    public final Single<ListenableWorker.Result> createWork() {
        return fitImporter.isConnected()
                .flatMap(connected -> !connected
                        ? Single.just(ListenableWorker.Result.success())
                        : fitImporter.fetch(false).map(imported -> ListenableWorker.Result.success()))
                .onErrorReturn(error -> {
                    android.util.Log.w("ImportGoogleFit", "import failed", error);
                    return ListenableWorker.Result.failure();
                });
    }

    public static final class ImportPhysicalActivitiesFromGoogleFitWorkerFactory
            implements WorkerCreator {

        public final FitnessDataSource importer;

        public ImportPhysicalActivitiesFromGoogleFitWorkerFactory(FitnessDataSource importer) {
            this.importer = importer;
        }

        /**
         * Each call builds a fresh worker, but every worker shares the single importer held by
         * this factory.
         */
        @Override
        public final ListenableWorker createWorker(Context appContext,
                WorkerParameters params) {
            return new ImportPhysicalActivitiesFromGoogleFitWorker(appContext, params,
                    importer);
        }
    }
}
