package paging;

import cart.OrderStore;

import app.diary.DataFunctions;

import java.time.LocalDateTime;
import j$.util.DesugarTimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import mappers.IndexedFunction;

import app.order.BrandOrderWithItems;

import androidx.paging.LoadType;
import androidx.paging.RemoteMediator;
import androidx.paging.PagingState;

import reactive.AsyncValue;
import reactive.EventStream;

import rxpaging.ReactiveMediator;

import streamops.StreamToValue;

import utility.DateTimeUtils;

import valueops.CompletableAdapter;
import valueops.ErrorFallback;

/**
 * Remote mediator that fetches order pages keyed by date, and always starts with a refresh at
 * launch.
 */
public final class DiaryDataSource extends ReactiveMediator<Date, BrandOrderWithItems> {

    public final OrderStore repository;
    public final ArrayList<BrandOrderWithItems> items;

    public DiaryDataSource(final OrderStore repository) {
        this.repository = repository;
        this.items = new ArrayList<>();
    }

    public interface RefreshCallback {
        void onRefresh();
    }


    @Override
    public final AsyncValue<Mediator.InitialAction> initialize() {
        return AsyncValue.of(Mediator.InitialAction.LAUNCH_INITIAL_REFRESH);
    }

    @Override
    public final AsyncValue<Mediator.Result> load(final LoadKind loadType, final PageState<Date, BrandOrderWithItems> state) {

        LocalDateTime itemNewestRow = null;
        boolean isRefresh = (loadType == LoadKind.REFRESH);
        // The page size is the default; a refresh at ordinal 0 uses initialLoadSize instead.
        int limit = state.config.pageSize;


        // load kinds are told apart by their ordinal
        switch (loadType.ordinal()) {
            case 0:
                limit = state.config.initialLoadSize;
                break;
            case 1:
                // Prepending is never done; ordinal 1 reports that pagination has ended.
                return AsyncValue.of(new Mediator.Result.EndOfPagination(true));
            case 2:
                BrandOrderWithItems itemNew = state.lastItemOrNull();
                if (itemNew != null) {
                    itemNewestRow = DateTimeUtils.toLocalDateTime2(itemNew.createdAt);
                }
                // Appending needs the last loaded item's date as a cursor; with no item there is
                // nothing to page from.
                if (itemNewestRow == null) {
                    return AsyncValue.of(new Mediator.Result.EndOfPagination(true));
                }
                break;
        }

        // Holds the cursor as a UTC ISO-8601 string, for example 2020-01-02T03:04:05Z; it stays
        // null for a refresh.
        String itemFrench = null;
        if (itemNewestRow != null) {
            Date date = DateTimeUtils.toDate(itemNewestRow);
            // The zone is set explicitly so the trailing 'Z' literal is true; with the default
            // zone the text would claim UTC while holding local time.
            TimeZone timeZone = DesugarTimeZone.getTimeZone("UTC");
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            format.setTimeZone(timeZone);
            itemFrench = format.format(date);
        }
        EventStream orders = repository.getOrdersPage(limit, itemFrench, isRefresh);
        Objects.requireNonNull(orders, "observable is null");
        // Errors are mapped through DataFunctions.INSTANCE instead of failing the stream.
        return new ErrorFallback<>(
                new CompletableAdapter<>(new StreamToValue<>(orders),
                        new IndexedFunction(this, 11)),
                DataFunctions.INSTANCE);
    }

}
