/*
 * Reads pages of stored orders keyed by createdAt, running each load as a LoadPageTask on the io
 * scheduler so the database query stays off the calling thread.
 */
package paging;

import app.dao2.DaoSession;

import java.util.Date;

import app.order.BrandOrderWithItems;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import io.reactivex.rxjava3.core.Single;

import o3.c_2;

import io.reactivex.rxjava3.schedulers.Schedulers;


public final class DiaryPagingSource extends c_2<Date, BrandOrderWithItems> {

    public final DaoSession repository;

    public DiaryPagingSource(final DaoSession repository) {
        this.repository = repository;
    }

    @Override
    public Date b(PagingState<Date, BrandOrderWithItems> state) {
        Integer anchorPosition = state.getAnchorPosition();
        if (anchorPosition != null) {
            BrandOrderWithItems anchorPage = state.closestItemToPosition(anchorPosition);
            if (anchorPage != null) {
                return anchorPage.createdAt;
            }
        }
        return null;
    }

    @Override
    public Single<PagingSource.LoadResult<Date, BrandOrderWithItems>> e(final PagingSource.LoadParams<Date> loadParams) {
        Date anchor = (Date) loadParams.getKey();
        final LoadPageTask loadPageTask = new LoadPageTask(DiaryPagingSource.this, loadParams, anchor);
        return Single.fromCallable(loadPageTask).subscribeOn(Schedulers.io());
    }
}
