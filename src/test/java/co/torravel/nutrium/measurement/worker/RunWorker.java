/*
 * Runs one worker synchronously for tests, the way WorkManager would start it. The worker is
 * created by the WorkerFactory from the Application's WorkManager configuration, with
 * WorkerParameters built around a fresh id and the given input. The parameters carry no tags and
 * attempt 0, and one new single-thread executor serves both as background executor and as task
 * executor. After startWork, the app is idled until the returned future is done, for at most ten
 * seconds, and the worker's Result is handed back.
 */
package co.torravel.nutrium.measurement.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: runs a worker as WorkManager does, created by the WorkerFactory that the Application
 * gives WorkManager's configuration (AppComponent.registerWorkers), and started with startWork().
 */
public final class RunWorker {
    private RunWorker() {
    }

    public static ListenableWorker.Result run(Class<? extends ListenableWorker> workerClass, Data input) throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        Context context = app;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        androidx.work.WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor), factory,
                null, null);
        // Builds the worker by class name. When the app's factory returns null, WorkManager falls
        // back to constructing the class by reflection.
        ListenableWorker worker = factory.createWorkerWithDefaultFallback(context, workerClass.getName(), params);
        Future<ListenableWorker.Result> result = worker.startWork();
        // The polling result is ignored. result.get() then waits for the future and rethrows any
        // exception the worker failed with.
        AppStart.idleUntil(result::isDone, 10000);
        return result.get();
    }

    public static ListenableWorker.Result run(Class<? extends ListenableWorker> workerClass) throws Exception {
        // Runs the worker with empty input data.
        return run(workerClass, Data.EMPTY);
    }
}
