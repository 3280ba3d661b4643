/*
 * Runs one page query for DiaryPagingSource, turning the load kind and anchor date into the cursor
 * and size arguments of queryOrders. Keys are createdAt dates: the next key is the last returned
 * order's date, and the previous key comes from a second query bounded by the first returned
 * order's date.
 */
package paging;


import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.order.BrandOrderWithItems;

import androidx.paging.PagingSource;

public final class LoadPageTask implements Callable<PagingSource.LoadResult<Date, BrandOrderWithItems>> {

    public final DiaryPagingSource source;
    public final PagingSource.LoadParams<Date> loadParams;
    public final Date anchor;

    public LoadPageTask(final DiaryPagingSource source1, final PagingSource.LoadParams<Date> loadParams1, final Date anchor1) {
        source = source1;
        loadParams = loadParams1;
        anchor = anchor1;
    }

    @Override
    public final PagingSource.LoadResult<Date, BrandOrderWithItems> call() {
        final DiaryPagingSource source1 = source;
        final PagingSource.LoadParams<Date> loadParams1 = loadParams;
        final Date anchor1 = anchor;

        Date prevKey = null;
        final Date prev;
        final Date next;
        final Integer limit;

        // A prepend passes the anchor as next and an append passes it as prev, so at most one
        // cursor is set; a refresh passes neither bound nor a limit.
        if (loadParams1 instanceof PagingSource.LoadParams.Prepend) {
            next = anchor1;
        } else {
            next = null;
        }

        if (loadParams1 instanceof PagingSource.LoadParams.Append) {
            prev = anchor1;
        } else {
            prev = null;
        }

        if (loadParams1 instanceof PagingSource.LoadParams.Refresh) {
            limit = null;
        } else {
            limit = loadParams1.getLoadSize();
        }

        final List<BrandOrderWithItems> orders =
                source1.repository.orderDao.queryOrders(prev, next, limit);
        // Without an anchor, as on a first refresh, prevKey stays null, so no earlier page can be
        // requested; an empty result leaves both keys null.
        if (anchor1 != null && !orders.isEmpty()) {
            Date date_next = orders.get(0).createdAt;
            List<BrandOrderWithItems> items_date_next =
                    source1.repository.orderDao.queryOrders(null, date_next, loadParams1.getLoadSize());
            prevKey = (Date) items_date_next.stream().map(DateKeyExtractor.DATE_OF).findFirst().orElse(null);

        }
        return new PagingSource.LoadResult.Page<>(
                orders,
                prevKey, !orders.isEmpty() ? orders.get(orders.size() - 1).createdAt : null);
    }

}
