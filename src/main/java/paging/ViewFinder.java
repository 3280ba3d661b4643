package paging;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import kotlinx.coroutines.CoroutineScope;

/**
 * Keeps paged data in a scope: the pages are cached there, so observers that come back (a screen
 * rotated) get the loaded pages instead of a new load, until the scope ends.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static LiveData bindToScope(LiveData pagingData, CoroutineScope scope) {
        return PagingLiveData.cachedIn((LiveData<PagingData<Object>>) pagingData, scope);
    }
}
