/*
 * Remote mediator that syncs local physical activity data through the repository on a REFRESH load
 * and then notifies the registered refresh callbacks. Initialization always asks for an initial
 * refresh. PREPEND and APPEND report success with end of pagination without touching the
 * repository.
 */
package physicalactivity2;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;

import java.util.ArrayList;

import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;

import physicalactivity.PhysicalActivityRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public final class PhysicalActivityRemoteMediator extends o3.d_2<Object, PhysicalActivity> {
    public final PhysicalActivityRepository repository;
    /**
     * Entries are cast to RefreshCallback when notified, so anything else added here fails at that
     * point.
     */
    public final ArrayList callbacks = new ArrayList<>();

    public interface RefreshCallback {
        void onRefresh();
    }

    public PhysicalActivityRemoteMediator(PhysicalActivityRepository repository) {
        this.repository = repository;
    }

    @Override // o3.d_2
    public final Single<RemoteMediator.MediatorResult> d(LoadType loadType, PagingState<Object, PhysicalActivity> state) {
        // Every load type but the first one ends pagination right away
        if (loadType.ordinal() != 0) {
            return Single.just(new RemoteMediator.MediatorResult.Success(true));
        }
        Completable sync = this.repository.syncDatabase();
        // Callbacks run only after syncDatabase completes; if the sync fails, andThen skips them
        // and onErrorReturn turns the error into MediatorResult.Error.
        Completable task = Completable.fromAction(() -> {
            for (Object callback : callbacks) {
                ((RefreshCallback) callback).onRefresh();
            }
        });
        Single<RemoteMediator.MediatorResult> result = sync.andThen(task).andThen(Single.just(new RemoteMediator.MediatorResult.Success(true)));
        return result.onErrorReturn(RemoteMediator.MediatorResult.Error::new);
    }

    @Override // o3.d_2
    public final Single<RemoteMediator.InitializeAction> c() {
        return Single.just(RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH);
    }
}
