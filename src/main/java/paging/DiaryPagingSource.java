package paging;

import app.dao2.DaoSession;

import java.util.Date;

import app.order.BrandOrderWithItems;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import reactive.AsyncValue;

import rxpaging.ReactivePageSource;

import schedulers.IoScheduler;

import valueops.CallableSingle;

/**
 * Paging source over the local DAO that uses order dates as keys, with loads run on the IO
 * scheduler.
 */
public final class DiaryPagingSource extends ReactivePageSource<Date, BrandOrderWithItems> {

    public final DaoSession repository;

    public DiaryPagingSource(final DaoSession repository) {
        this.repository = repository;
    }

    @Override
    public Date getRefreshKey(PageState<Date, BrandOrderWithItems> state) {
        Integer anchorPosition = state.anchorPosition;
        // Refreshing resumes from the date of the item nearest the anchor; null restarts from the
        // first page.
        if (anchorPosition != null) {
            BrandOrderWithItems anchorPage = state.closestItemToPosition(anchorPosition);
            if (anchorPage != null) {
                return anchorPage.date;
            }
        }
        return null;
    }

    @Override
    public AsyncValue<PageSource.LoadResult<Date, BrandOrderWithItems>> loadAsync(final PageSource.LoadParams<Date> loadParams) {
        // The key is null on the first load, which gives an unbounded query.
        Date anchor = (Date) loadParams.getKey();
        final LoadPageTask loadPageTask = new LoadPageTask(DiaryPagingSource.this, loadParams, anchor);
        return new CallableSingle<>(loadPageTask).runOn(IoScheduler.INSTANCE);
    }
}
