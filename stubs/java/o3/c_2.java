// Stand-in for paging-rxjava3's RxPagingSource (androidx.paging:paging-rxjava3, not served), under the obfuscated name o3.c_2 the code uses: a PagingSource whose pages come from a Single (e = loadSingle, b = getRefreshKey).
package o3;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.rx3.RxAwaitKt;

public abstract class c_2<Key, Value> extends PagingSource<Key, Value> {
    /** loadSingle: one page, as a Single. */
    public abstract Single<LoadResult<Key, Value>> e(LoadParams<Key> params);

    /** getRefreshKey: the key to reload from after invalidation. */
    public abstract Key b(PagingState<Key, Value> state);

    @Override
    public final Key getRefreshKey(PagingState<Key, Value> state) {
        return b(state);
    }

    /** load: awaits the page's Single. */
    @Override
    public final Object load(LoadParams<Key> params, Continuation<? super LoadResult<Key, Value>> continuation) {
        return RxAwaitKt.await(e(params), continuation);
    }
}
