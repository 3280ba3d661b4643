/*
 * Fetches pages of orders from the remote store into local storage for the paging pipeline,
 * starting with a refresh on launch. Each fetch asks the repository for one page after a cursor
 * taken from the last loaded order, then tells registered callbacks so the shown source reloads
 * from storage. Prepend is never fetched, so loading only grows at the end.
 */
package paging;

import cart.OrderStore;


import java.time.LocalDateTime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;


import app.order.BrandOrderWithItems;

import androidx.paging.LoadType;
import androidx.paging.RemoteMediator;
import androidx.paging.PagingState;

import io.reactivex.rxjava3.core.Single;

import app.order.OrdersPage;

import o3.d_2;


import utility.DateTimeUtils;


public final class DiaryDataSource extends d_2<Date, BrandOrderWithItems> {

    public final OrderStore repository;
    public final ArrayList<BrandOrderWithItems> items;

    public DiaryDataSource(final OrderStore repository) {
        this.repository = repository;
        this.items = new ArrayList<>();
    }

    /** Told when a page of orders has been stored (the pager's source is invalidated). */
    public final ArrayList<RefreshCallback> callbacks = new ArrayList<>();

    /**
     * Registered in callbacks; onRefresh runs on whichever thread the repository's Single emits
     * its success on.
     */
    public interface RefreshCallback {
        void onRefresh();
    }


    @Override
    public final Single<RemoteMediator.InitializeAction> c() {
        // Asks the pager to refresh from the remote store as soon as paging starts, rather than
        // skipping straight to stored orders.
        return Single.just(RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH);
    }

    @Override
    public final Single<RemoteMediator.MediatorResult> d(final LoadType loadType, final PagingState<Date, BrandOrderWithItems> state) {

        LocalDateTime itemNewestRow = null;
        boolean isRefresh = (loadType == LoadType.REFRESH);
        int limit = state.getConfig().pageSize;


        // load kinds are told apart by their ordinal
        switch (loadType.ordinal()) {
            // Ordinal 0 is REFRESH, which asks for initialLoadSize items with no cursor; 1 is
            // PREPEND, reported as already at its end; 2 is APPEND, which needs a last item to
            // page after.
            case 0:
                limit = state.getConfig().initialLoadSize;
                break;
            case 1:
                return Single.just(new RemoteMediator.MediatorResult.Success(true));
            case 2:
                BrandOrderWithItems itemNew = state.lastItemOrNull();
                if (itemNew != null) {
                    itemNewestRow = DateTimeUtils.toLocalDateTime2(itemNew.createdAt);
                }
                // With no loaded item there is nothing to page after, so append is reported as
                // finished instead of fetching from the start again.
                if (itemNewestRow == null) {
                    return Single.just(new RemoteMediator.MediatorResult.Success(true));
                }
                break;
        }

        String itemFrench = null;
        // The cursor is formatted in UTC with a literal Z, so a Date at 08:30:00 UTC becomes a
        // string ending T08:30:00Z whatever the device time zone; on refresh it stays null.
        if (itemNewestRow != null) {
            Date date = DateTimeUtils.toDate(itemNewestRow);
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            format.setTimeZone(timeZone);
            itemFrench = format.format(date);
        }
        Single<OrdersPage> orders = repository.getOrdersPage(limit, itemFrench, isRefresh);
        Objects.requireNonNull(orders, "observable is null");
        // The page is stored by the repository, then the callbacks are told so the shown source
        // reads the stored orders again; paging ends with a short page. Errors become an Error
        // result instead of failing the stream.
        final int pageSize = limit;
        // For example, with a page size of 20 a reply of 12 orders ends appending, while a reply
        // of 20 leaves it open.
        return orders
                .doOnSuccess(page -> callbacks.forEach(RefreshCallback::onRefresh))
                .map(page -> (RemoteMediator.MediatorResult) new RemoteMediator.MediatorResult.Success(page.items.size() < pageSize))
                .onErrorReturn(RemoteMediator.MediatorResult.Error::new);
    }

}
