/*
 * Sends a messaging token to the injected DeviceFactory service as background work. The token
 * comes from CallableTask, built with this worker and 0, and from FcmTokenFetcher.INSTANCE only
 * when that first source gives nothing. The token is passed to service.create. When create
 * completes, the work reports success. WorkerFactory lets the worker be built with its service,
 * because the constructor needs an argument beyond context and parameters.
 */
package co.torravel.nutrium.firebase.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import app.background.CallableTask;
import app.background.FcmTokenFetcher;
import app.base.WorkerCreator;
import net.valnelor.JsonMapper;

import device.provider.DeviceFactory;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public class SyncFirebaseMessagingTokenWorker extends RxWorker {

    public final DeviceFactory service;

    public SyncFirebaseMessagingTokenWorker(Context appContext,
                                            WorkerParameters workerParams,
                                            DeviceFactory service) {
        super(appContext, workerParams);
        this.service = service;
    }

    @Override
    public final Single<ListenableWorker.Result> createWork() {
        // A null from the callable makes the Maybe empty, which switches to the fetcher's Single.
        // onErrorReturn sits last, so a failure at any step becomes a Result from ERROR_MAPPER and
        // the returned Single never errors.
        return Maybe.fromCallable((java.util.concurrent.Callable<String>) new CallableTask(this, 0))
            .switchIfEmpty(Single.create(FcmTokenFetcher.INSTANCE))
            .flatMapCompletable(service::create)
            .andThen(Single.just(new ListenableWorker.Result.Success()))
            .onErrorReturn(JsonMapper.ERROR_MAPPER);
    }

    /**
     * Each worker it creates gets the same DeviceFactory this factory was given.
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
