package paging;

import androidx.paging.Pager;
import androidx.paging.PagingSource;
import androidx.paging.RemoteMediator;

import kotlin.jvm.functions.Function0;

/**
 * A pager over the pages of one source: each refresh asks sourceFactory for a new PagingSource;
 * the optional mediator loads remote data into the local store first.
 */
public final class ResourceRequest<K, V> {
    public final Pager<K, V> pager;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResourceRequest(RequestConfig config, K initialKey, RemoteMediator<K, V> mediator,
                           Function0 sourceFactory) {
        this.pager = new Pager<K, V>(config.config, initialKey, mediator,
                (Function0<PagingSource<K, V>>) sourceFactory);
    }
}
