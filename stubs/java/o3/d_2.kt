// Stand-in for paging-rxjava3's RxRemoteMediator (androidx.paging:paging-rxjava3, not served), under the obfuscated name o3.d_2 the code uses: a RemoteMediator whose loads are Singles (d = loadSingle, c = initializeSingle).
package o3

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

@OptIn(ExperimentalPagingApi::class)
abstract class d_2<Key : Any, Value : Any> : RemoteMediator<Key, Value>() {
    /** loadSingle: fetch for a load type, as a Single of the mediator result. */
    abstract fun d(loadType: LoadType, state: PagingState<Key, Value>): Single<MediatorResult>

    /** initializeSingle: whether to refresh when paging starts (by default: yes). */
    open fun c(): Single<InitializeAction> = Single.just(InitializeAction.LAUNCH_INITIAL_REFRESH)

    final override suspend fun load(loadType: LoadType, state: PagingState<Key, Value>): MediatorResult =
        d(loadType, state).await()

    final override suspend fun initialize(): InitializeAction = c().await()
}
