// Stand-in for paging-rxjava3's RxPagingSource (androidx.paging:paging-rxjava3, not served), under the obfuscated name o3.c_2 the code uses: a PagingSource whose pages come from a Single (e = loadSingle, b = getRefreshKey).
package o3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

abstract class c_2<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    /** loadSingle: one page, as a Single. */
    abstract fun e(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    /** getRefreshKey: the key to reload from after invalidation. */
    abstract fun b(state: PagingState<Key, Value>): Key?

    final override fun getRefreshKey(state: PagingState<Key, Value>): Key? = b(state)

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> = e(params).await()
}
