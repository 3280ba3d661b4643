// Stand-in for paging-rxjava3's RxRemoteMediator (androidx.paging:paging-rxjava3, not served), under the obfuscated name o3.d_2 the code uses: a RemoteMediator whose loads are Singles (d = loadSingle, c = initializeSingle).
package o3;

import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;
import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.rx3.RxAwaitKt;

public abstract class d_2<Key, Value> extends RemoteMediator<Key, Value> {
    /** loadSingle: fetch for a load type, as a Single of the mediator result. */
    public abstract Single<MediatorResult> d(LoadType loadType, PagingState<Key, Value> state);

    /** initializeSingle: whether to refresh when paging starts (by default: yes). */
    public Single<InitializeAction> c() {
        return Single.just(InitializeAction.LAUNCH_INITIAL_REFRESH);
    }

    /** load: awaits the load's Single. */
    @Override
    public final Object load(LoadType loadType, PagingState<Key, Value> state, Continuation<? super MediatorResult> continuation) {
        return RxAwaitKt.await(d(loadType, state), continuation);
    }

    /** initialize: awaits initializeSingle. */
    @Override
    public final Object initialize(Continuation<? super InitializeAction> continuation) {
        return RxAwaitKt.await(c(), continuation);
    }
}
