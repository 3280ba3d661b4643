package livedata;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import kotlinx.coroutines.CoroutineScope;

/**
 * Paged live data kept in a scope: the loaded pages are cached in it, so a new observer (after
 * a configuration change) gets them again instead of a reload, until the scope is cancelled.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T> LiveData<PagingData<T>> withScope(LiveData<PagingData<T>> pages, CoroutineScope scope) {
        return PagingLiveData.cachedIn(pages, scope);
    }
}
