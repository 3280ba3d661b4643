package co.torravel.nutrium.firebase.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import app.background.CallableTask;
import app.background.FcmTokenFetcher;
import app.base.WorkerCreator;
import app.dispatch2.OperatorDispatcher;

import device.provider.DeviceFactory;

import vm.f_2;
import vm.o_2;

/**
 * Runs as an RxWorker, so the work result comes from the single returned by createWork rather than
 * from a blocking doWork.
 */
public class SyncFirebaseMessagingTokenWorker extends RxWorker {

    public final DeviceFactory service;

    public SyncFirebaseMessagingTokenWorker(Context appContext,
                                            WorkerParameters workerParams,
                                            DeviceFactory service) {
        super(appContext, workerParams);
        this.service = service;
    }

    @Override
    public final o_2<ListenableWorker.Result> createWork() {
        // The fetched token is passed to service.sync; once that completes, the work reports
        // Success regardless of the token value.
        return f_2.k(new FcmTokenFetcher(this, 0))
            .q(o_2.n(CallableTask.INSTANCE))
            .h(service::sync)
            .e(o_2.o(new ListenableWorker.Result.Success()))
            .s(OperatorDispatcher.INSTANCE);
    }

    /**
     * Passes the injected service into each worker, because the worker's constructor needs more
     * than the context and parameters.
     */
    public static final class WorkerFactory implements WorkerCreator {
        public final DeviceFactory service;

        public WorkerFactory(DeviceFactory service) {
            this.service = service;
        }

        @Override
        public final ListenableWorker createWorker(Context context, WorkerParameters params) {
            return new SyncFirebaseMessagingTokenWorker(context, params, service);
        }
    }
}
