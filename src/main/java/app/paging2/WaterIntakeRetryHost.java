/*
 * Acts as a remote mediator for water-intake logs: a refresh looks up the current id, downloads
 * through SwitchCallback, then marks itself invalidated and notifies registered callbacks. Other
 * load types finish at once. The invalidated flag, set by ListenerNotifier, decides whether the
 * initial refresh is skipped.
 */
package app.paging2;

import app.appointment.notification.ReminderMappers;
import app.callback.SwitchCallback;
import entity.WaterIntakeLogEntity;
import app.service.PatientStore;
import app.waterintake.WaterGoalRepository;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;


import java.util.ArrayList;

import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public final class WaterIntakeRetryHost extends o3.d_2<Object, WaterIntakeLogEntity> {

    public final WaterGoalRepository api;
    public final PatientStore database;
    public final ArrayList<RetryCallback> listeners;
    /**
     * Starts false; only ListenerNotifier sets it, and nothing shown resets it.
     */
    public boolean invalidated;

    public WaterIntakeRetryHost(PatientStore database, WaterGoalRepository api){
        this.database = database;
        this.api = api;
        this.listeners = new ArrayList<>();
        this.invalidated = false;
    }


    @Override
    public final Single<RemoteMediator.MediatorResult> d(LoadType loadType, PagingState<Object, WaterIntakeLogEntity> state) {
        // Only a refresh touches the network; prepend and append fall through to the immediate
        // success below.
        if(loadType == LoadType.REFRESH){
            // If getCurrentId completes empty, no download runs and the chain completes normally.
            Completable download = new MaybeFlatMapCompletable<>(database.getCurrentId(), new SwitchCallback(api, 16));
            // Listeners are notified only after the download completes; an error skips the
            // notification.
            Completable notified = download.andThen(Completable.fromRunnable(new ListenerNotifier(this)));
            Single refreshed = notified.andThen(Maybe.just(new RemoteMediator.MediatorResult.Success(true)))
                    .defaultIfEmpty(new RemoteMediator.MediatorResult.Success(true));
            // Any error in the chain becomes a result through ReminderMappers.ON_REFRESH_ERROR
            // instead of failing the Single.
            return refreshed.onErrorReturn(ReminderMappers.ON_REFRESH_ERROR);
        }
        // Success(true) reports the end of pagination, so no further pages are requested in either
        // direction.
        return Single.just(new RemoteMediator.MediatorResult.Success(true));
    }

    @Override
    public final Single<RemoteMediator.InitializeAction> c() {
        // After one completed refresh has notified listeners, later initializations skip the
        // initial refresh.
        return Single.just(invalidated ? RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH : RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH);
    }

    /**
     * Implemented by parties that must react when a refresh has completed and notified.
     */
    public interface RetryCallback{
        void onInvalidated();
    }
}
