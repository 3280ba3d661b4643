package co.torravel.nutrium.physicalactivitylog.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import app.base.WorkerCreator;

import app.callback.SwitchCallback;

import app.fitness.FitnessDataSource;

import io.reactivex.rxjava3.core.Single;

/**
 * Background job that imports physical activities from the fitness data source, starting from its
 * connection check.
 */
public class ImportPhysicalActivitiesFromGoogleFitWorker extends RxWorker {

    public final FitnessDataSource fitImporter;

    public ImportPhysicalActivitiesFromGoogleFitWorker(
            Context appContext,
            WorkerParameters workerParams, FitnessDataSource importer) {
        super(appContext, workerParams);
        this.fitImporter = importer;
    }

    /**
     * The work begins with isConnected(), and SwitchCallback then picks the outcome from that
     * result.
     */
    @Override
    public final Single<ListenableWorker.Result> createWork() {
        return fitImporter.isConnected()
                .g(new SwitchCallback(this, 8));
    }

    /**
     * Creates this worker with the same FitnessDataSource it was built with, for every worker it
     * makes.
     */
    public static final class ImportPhysicalActivitiesFromGoogleFitWorkerFactory
            implements WorkerCreator {

        public final FitnessDataSource importer;

        public ImportPhysicalActivitiesFromGoogleFitWorkerFactory(FitnessDataSource importer) {
            this.importer = importer;
        }

        @Override
        public final ListenableWorker createWorker(Context appContext,
                WorkerParameters params) {
            return new ImportPhysicalActivitiesFromGoogleFitWorker(appContext, params,
                    importer);
        }
    }
}
