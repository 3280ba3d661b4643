/*
 * Keeps shopping list items in step between the local greenDAO store and the remote item service.
 * Create and update send a request first and run the response through parseAndSaveItem, which
 * parses on computation threads and saves on the single scheduler. Errors are handed to resume
 * functions, and handleItemError turns network and not-found errors into local writes. Delete and
 * sync start from the stored copy loaded by observeItem, and fall back to the given item when
 * nothing is stored.
 */
package shoppinglistrepository;

import android.database.sqlite.SQLiteDatabase;

import entity.BaseEntity;
import cart.ItemCallableTask;

import co.torravel.nutrium.shoppinglist.ShoppingListItemDao;
import co.torravel.nutrium.shoppinglist.network.CreateShoppingListItemRequest;
import co.torravel.nutrium.shoppinglist.network.ShoppingListItemService;
import co.torravel.nutrium.shoppinglist.network.SingleShoppingListItemResponse;
import co.torravel.nutrium.shoppinglist.network.UpdateShoppingListItemRequest;
import co.torravel.nutrium.util.restclient.RetrofitException;

import app.conversation3.ShoppingListFunction;
import app.dao2.DaoSession;
import app.di.ItemFunction;
import app.dao.entity.ShoppingListItem;
import fitness.SingleResponseMapper;
import itemupdate.UpdateItemFallback;
import items.ItemsCallable;
import loading.ItemLoadCallable;
import app.notifications.DispatchingCallback;
import notifications.DispatchingFunction;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import io.reactivex.rxjava3.exceptions.CompositeException;


import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ShoppingListItemRepositoryImpl implements ShoppingListItemRepository {
    public final DaoSession daoSession;
    public final SQLiteDatabase database;
    public final ShoppingListItemService itemService;

    public ShoppingListItemRepositoryImpl(ShoppingListItemService shoppingListItemService, DaoSession daoSession, SQLiteDatabase sQLiteDatabase) {
        this.itemService = shoppingListItemService;
        this.daoSession = daoSession;
        this.database = sQLiteDatabase;
    }

    /**
     * Turns a failed remote call into a local result. Network errors and 404 responses end in
     * success with the item after a local write, and any other error is passed on unchanged.
     * markArchived decides whether a network failure also archives the item.
     */
    public final Single<ShoppingListItem> handleItemError(ShoppingListItem shoppingListItem, Throwable th2, boolean markArchived) {
        boolean isNetworkError = isNetworkError(th2);
        boolean isNotFound = isNotFound(th2);
        if (!isNetworkError && !isNotFound) {
            return Single.error(th2);
        }
        // Offline errors keep the change locally; a missing remote item is stored as a local one.
        this.database.beginTransaction();
        try {
            // Network errors are checked first. A CompositeException holding both a network error
            // and a 404 takes a network branch, not the local save.
            if (isNetworkError && markArchived) {
                shoppingListItem.archived = true;
                shoppingListItem.checked = false;
                this.daoSession.shoppingListItemDao.update(shoppingListItem);
            } else if (isNetworkError) {
                shoppingListItem.checked = false;
                this.daoSession.shoppingListItemDao.updateInTx(new ShoppingListItem[]{shoppingListItem});
            } else {
                // Reached only for a 404: the item is upserted so it stays as a local row.
                saveItemLocally(shoppingListItem);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        // The caller's item, already changed above, is emitted as a success, so downstream sees no
        // error.
        return Single.just(shoppingListItem);
    }

    /**
     * True for any IOException, a Retrofit NETWORK failure, or a CompositeException whose parts
     * hold one. The method reference recurses, so composites nested inside composites are searched
     * too.
     */
    public final boolean isNetworkError(Throwable th2) {
        if (th2 instanceof IOException) {
            return true;
        }
        if ((th2 instanceof RetrofitException) && ((RetrofitException) th2).kind == RetrofitException.Kind.NETWORK) {
            return true;
        }
        return (th2 instanceof CompositeException) && ((CompositeException) th2).getExceptions().stream().anyMatch(this::isNetworkError);
    }

    /**
     * Only an HTTP failure with status 404 counts, so a 410 or a network failure returns false.
     * Composites are searched recursively, as in isNetworkError.
     */
    public final boolean isNotFound(Throwable th2) {
        if ((th2 instanceof RetrofitException) && ((RetrofitException) th2).kind == RetrofitException.Kind.HTTP && ((RetrofitException) th2).response.code() == 404) {
            return true;
        }
        return (th2 instanceof CompositeException) && ((CompositeException) th2).getExceptions().stream().anyMatch(this::isNotFound);
    }

    /**
     * Builds the chain that unwraps a single-item response, parses it into a
     * ShoppingListItemParser for the given id, and hands the parser to the save stage. Nothing
     * runs until the returned Single is subscribed.
     */
    public final Single<ShoppingListItem> parseAndSaveItem(Single<SingleShoppingListItemResponse> observable, long listId) {
        // Unwrapping and parsing move onto computation threads, whatever thread delivered the
        // response.
        Single<SingleShoppingListItemResponse> observed = observable.observeOn(Schedulers.computation());
        SingleResponseMapper itemResponse = SingleResponseMapper.ITEM_RESPONSE;
        SingleMap unwrapped = new SingleMap<>(observed, itemResponse);
        ShoppingListItemParseWaterGoalFunction parseFunction = new ShoppingListItemParseWaterGoalFunction(this, listId, 0);
        // The save stage after this switch runs on RxJava's single shared thread, the scheduler
        // that the delete and sync chains also use.
        Single parsed = new SingleMap<>(unwrapped, parseFunction).observeOn(Schedulers.single());
        DispatchingFunction saveFunction = new DispatchingFunction(this, 13);
        return new SingleMap<>(parsed, saveFunction);
    }

    /**
     * Upserts one item. It reuses the local id of any stored row that findExisting matches, so
     * insertOrReplace overwrites that row instead of adding a second one.
     */
    public final void saveItemLocally(ShoppingListItem shoppingListItem) {
        ShoppingListItemDao shoppingListItemDao = this.daoSession.shoppingListItemDao;
        ShoppingListItem[] shoppingListItemArr = {shoppingListItem};
        // The loop runs exactly once, over a one-element array.
        for (int i10 = 0; i10 < 1; i10++) {
            ShoppingListItem shoppingListItem2 = shoppingListItemArr[i10];
            BaseEntity loadByServerId = shoppingListItemDao.findExisting(shoppingListItem2);
            if (loadByServerId != null) {
                shoppingListItem2.id = loadByServerId.id;
            }
            shoppingListItemDao.insertOrReplaceInTx(new ShoppingListItem[]{shoppingListItem2});
        }
    }

    @Override
    public final Single<ShoppingListItem> createItem(long listId, ShoppingListItem shoppingListItem) {
        // Only an item without a code gets a fresh UUID and new timestamps. A retried item keeps
        // its code and times, so the request repeats the same code.
        if (shoppingListItem.code == null) {
            shoppingListItem.code = UUID.randomUUID().toString();
            shoppingListItem.createdAt = new Date();
            shoppingListItem.updatedAt = new Date();
        }
        // The request carries the sequence, code and custom name. Any error, including one raised
        // while parsing or saving, goes to the resume function with the item.
        return this.itemService.create(listId, new CreateShoppingListItemRequest(shoppingListItem.sequence, shoppingListItem.code, shoppingListItem.customName)).compose(new ShoppingListItemCreateTransformer(this, shoppingListItem))
                .onErrorResumeNext(new ShoppingListFunction(this, shoppingListItem, 2));
    }

    @Override
    public final Single<ShoppingListItem> deleteItem(long listId, ShoppingListItem shoppingListItem) {
        // The id is unboxed here, so it must be non-null, or the call throws NullPointerException.
        // The stored copy is observed on the single scheduler, so the archive write in the delete
        // function runs there.
        Maybe<ShoppingListItem> storedItem = observeItem(shoppingListItem.id).observeOn(Schedulers.single());
        ShoppingListItemSyncFunction deleteFunction = new ShoppingListItemSyncFunction(this, listId, shoppingListItem);
        // When nothing is stored under the id, the caller's item is emitted unchanged and no
        // remote call is made.
        return storedItem.<ShoppingListItem>flatMapSingle(deleteFunction).defaultIfEmpty(shoppingListItem);
    }

    @Override
    public final Maybe<ShoppingListItem> observeItem(long itemId) {
        ItemLoadCallable itemLoadCallable = new ItemLoadCallable(this, itemId, 1);
        // Emits the item when the callable finds one, and completes empty when it returns null.
        // The load runs on the io scheduler.
        return new MaybeFromCallable<>(itemLoadCallable).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<List<ShoppingListItem>> listItems(long shoppingListId) {
        ItemsCallable itemsCallable = new ItemsCallable(this, shoppingListId, 1);
        SingleFromCallable items = new SingleFromCallable<>(itemsCallable);
        DispatchingCallback dispatchingCallback = new DispatchingCallback(this, 13);
        // subscribeOn covers the whole chain, so both the load and the mapping run on the io
        // scheduler.
        return new SingleMap<>(items, dispatchingCallback).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<ShoppingListItem> syncItem(long listId, ShoppingListItem shoppingListItem) {
        // Has the same non-null id rule and the same single-scheduler hop as deleteItem. The item
        // function receives the stored copy, not the caller's item.
        Maybe<ShoppingListItem> storedItem = observeItem(shoppingListItem.id).observeOn(Schedulers.single());
        ItemFunction itemFunction = new ItemFunction(this, listId, 1);
        // An empty lookup returns the caller's item without syncing it.
        return storedItem.<ShoppingListItem>flatMapSingle((io.reactivex.rxjava3.functions.Function) itemFunction).defaultIfEmpty(shoppingListItem);
    }

    @Override
    public final Single<ShoppingListItem> updateItem(long listId, ShoppingListItem shoppingListItem) {
        // Only items with checked set go to the server, addressed by parentId. Other items are
        // handled by a local callable, with no network call.
        if (shoppingListItem.checked) {
            // The request sends the name, weight and sort order. Errors from the request or from
            // the transformer's parse and save go to the update fallback.
            return this.itemService.update(listId, shoppingListItem.parentId, new UpdateShoppingListItemRequest(shoppingListItem.customName, shoppingListItem.weight, shoppingListItem.sortOrder)).compose(new ShoppingListItemUpdateTransformer(this, shoppingListItem))
                    .onErrorResumeNext(new UpdateItemFallback(this, shoppingListItem, 3));
        }
        return Single.fromCallable(new ItemCallableTask(this, shoppingListItem, 1));
    }
}
