package app.util

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Delivers the completion on the main thread. */
fun Completable.observeOnMain(): Completable = observeOn(AndroidSchedulers.mainThread())

/** A worker's work: success when it completes, failure when it errs (no retry). */
fun Completable.toWorkerResult(): Single<ListenableWorker.Result> =
    toSingleDefault(ListenableWorker.Result.success())
        .onErrorReturnItem(ListenableWorker.Result.failure())
