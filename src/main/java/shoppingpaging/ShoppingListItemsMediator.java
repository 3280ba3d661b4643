package shoppingpaging;

import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;

import app.dao.entity.ShoppingListItem;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import shoppinglistrepository.ShoppingListRepository;

/**
 * Remote mediator of one shopping list's items (the list last set in listId): a refresh brings the
 * list with its items from the server into the device's store, then runs the listeners (the list
 * screen reloads what it shows). A refresh at start runs only when forceRefresh asks for it (after
 * a duplication or an unchecked update); the flag is cleared once the refresh ran.
 */
public final class ShoppingListItemsMediator extends o3.d_2<Integer, ShoppingListItem> {
    public final ShoppingListRepository listRepository;
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    public long listId;
    public boolean forceRefresh;

    public ShoppingListItemsMediator(ShoppingListRepository listRepository) {
        this.listRepository = listRepository;
    }

    @Override
    public final Single<RemoteMediator.MediatorResult> d(LoadType loadType, PagingState<Integer, ShoppingListItem> state) {
        // The whole list comes in one page, so only a refresh fetches.
        if (loadType != LoadType.REFRESH) {
            return Single.just(new RemoteMediator.MediatorResult.Success(true));
        }
        return listRepository.getList(listId)
                .subscribeOn(Schedulers.io())
                .ignoreElement()
                .andThen(Completable.fromAction(this::notifyChanged))
                .andThen(Single.just((RemoteMediator.MediatorResult) new RemoteMediator.MediatorResult.Success(true)))
                .onErrorReturn(RemoteMediator.MediatorResult.Error::new);
    }

    @Override
    public final Single<RemoteMediator.InitializeAction> c() {
        return Single.just(forceRefresh
                ? RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH
                : RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH);
    }

    public void notifyChanged() {
        forceRefresh = false;
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
