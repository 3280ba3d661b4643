package shoppingpaging;

import androidx.lifecycle.LiveData;
import androidx.paging.InvalidatingPagingSourceFactory;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;

import app.dao.entity.DietEntry;
import app.dao2.DaoSession;

import co.torravel.nutrium.shoppinglist.ShoppingListDao;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Pages of the shopping lists stored on the device (not deleted), newest first; keys are page
 * numbers from 0. action invalidates the current source, so the pages are read again after the
 * lists changed (the lists dialog and the lists manager run it).
 */
public final class ShoppingListsRefresher {
    public final DaoSession daoSession;
    public final InvalidatingPagingSourceFactory<Integer, DietEntry> sourceFactory;
    public final Runnable action;
    public LiveData<PagingData<DietEntry>> pagingData;
    /** What app.dispatch.ViewModelEventConsumer refreshes (paging.source.refresh()): this factory. */
    public final ShoppingListsRefresher source = this;

    public ShoppingListsRefresher(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.sourceFactory = new InvalidatingPagingSourceFactory<>(() -> new ListsSource(this.daoSession));
        this.action = sourceFactory::invalidate;
    }

    /**
     * The pages, built once: the mediator (the lists manager) brings the lists from the server
     * before the first page is read.
     */
    /** Reads the stored lists again (invalidates the shown source). */
    public void refresh() {
        action.run();
    }

    /**
     * The same pages, cached in the view model's scope: a view of the screen made again (back from
     * a list) observes the cached pages instead of collecting the same page flow twice.
     */
    public LiveData<PagingData<DietEntry>> pagingData(RemoteMediator<Integer, DietEntry> mediator, androidx.lifecycle.ViewModel owner) {
        if (pagingData == null) {
            pagingData = PagingLiveData.cachedIn(
                    PagingLiveData.getLiveData(new Pager<>(new PagingConfig(20, 20, true, 20), null, mediator, sourceFactory)), owner);
        }
        return pagingData;
    }

    public LiveData<PagingData<DietEntry>> pagingData(RemoteMediator<Integer, DietEntry> mediator) {
        if (pagingData == null) {
            pagingData = PagingLiveData.getLiveData(new Pager<>(new PagingConfig(20, 20, true, 20), null, mediator, sourceFactory));
        }
        return pagingData;
    }

    public static final class ListsSource extends o3.c_2<Integer, DietEntry> {
        public final DaoSession daoSession;

        public ListsSource(DaoSession daoSession) {
            this.daoSession = daoSession;
        }

        @Override
        public final Single<PagingSource.LoadResult<Integer, DietEntry>> e(PagingSource.LoadParams<Integer> params) {
            int page = params.getKey() == null ? 0 : params.getKey();
            int size = params.getLoadSize();
            return Single.fromCallable(() -> (PagingSource.LoadResult<Integer, DietEntry>) page(load(page, size), page, size))
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(PagingSource.LoadResult.Error::new);
        }

        @SuppressWarnings("unchecked")
        final List<DietEntry> load(int page, int size) {
            return daoSession.shoppingListDao.queryBuilder()
                    .where(ShoppingListDao.Properties.IsDeleted.eq(false))
                    .orderDesc(ShoppingListDao.Properties.CreatedAt)
                    .offset(page * size)
                    .limit(size)
                    .list();
        }

        static PagingSource.LoadResult.Page<Integer, DietEntry> page(List<DietEntry> rows, int page, int size) {
            return new PagingSource.LoadResult.Page<>(rows, page == 0 ? null : page - 1, rows.size() < size ? null : page + 1);
        }

        @Override
        public final Integer b(PagingState<Integer, DietEntry> state) {
            Integer anchor = state.getAnchorPosition();
            return anchor == null ? null : anchor / Math.max(1, state.getConfig().pageSize);
        }
    }
}
