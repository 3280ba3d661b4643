package pagingrx;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import paging.ResourceRequest;

/**
 * The pages of a request as live data: a new PagingData for every refresh while observed.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <K, V> LiveData<PagingData<V>> observe(ResourceRequest<K, V> request) {
        return PagingLiveData.getLiveData(request.pager);
    }
}
