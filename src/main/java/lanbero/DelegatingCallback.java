/*
 * Refresh callback that relays each onRefresh notification to the wrapped DiaryPager by calling
 * invalidate() on its pager field; it keeps no other state.
 */
package lanbero;

import paging.DiaryDataSource;
import paging.DiaryPager;

public final class DelegatingCallback implements DiaryDataSource.RefreshCallback {
    public final DiaryPager delegate;

    public DelegatingCallback(DiaryPager delegate) {
        this.delegate = delegate;
    }

    @Override // paging.DiaryDataSource.RefreshCallback
    public final void onRefresh() {
        this.delegate.pager.invalidate();
    }
}
