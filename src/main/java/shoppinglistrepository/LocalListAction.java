/*
 * Turns stored shopping list entities into one sync call and, once it succeeds, writes back what
 * the server returns. apply builds item requests from the items the DAO finds for each list id,
 * and adds a list request only when some item is left. The whole batch goes under patientId in one
 * service.sync call. A failed sync skips store and passes its error on through the returned
 * Completable.
 */
package shoppinglistrepository;

import app.dao.entity.DietEntry;
import app.dao.entity.ShoppingListItem;

import co.torravel.nutrium.shoppinglist.network.ShoppingListParser;
import co.torravel.nutrium.shoppinglist.network.ShoppingListResponse;
import co.torravel.nutrium.shoppinglist.network.ShoppingListsResponse;
import co.torravel.nutrium.shoppinglist.network.SyncShoppingListItemRequest;
import co.torravel.nutrium.shoppinglist.network.SyncShoppingListRequest;
import co.torravel.nutrium.shoppinglist.network.SyncShoppingListsRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the changes made on the device while offline before the lists are fetched again: for each
 * stored list with items not yet on the server (checked false), those items (created, changed,
 * checked or unchecked, or deleted: archived) go in one sync request of the patient; the lists the
 * server answers with are stored as it gives them.
 */
public final class LocalListAction implements Function<Object, CompletableSource> {
    public final ShoppingListRepositoryImpl repository;
    public final long patientId;

    public LocalListAction(ShoppingListRepositoryImpl repository, long patientId) {
        this.repository = repository;
        this.patientId = patientId;
    }

    @Override
    public CompletableSource apply(Object lists) {
        List<SyncShoppingListRequest> requests = new ArrayList<>();
        // The argument must be a List of DietEntry, since each element is cast.
        for (Object element : (List<?>) lists) {
            DietEntry list = (DietEntry) element;
            List<SyncShoppingListItemRequest> items = new ArrayList<>();
            for (ShoppingListItem item : repository.daoSession.shoppingListItemDao.findByShoppingListId(list.id)) {
                // Checked items are skipped, so a list with no items or only checked ones adds no
                // request.
                if (item.checked) {
                    continue;
                }
                SyncShoppingListItemRequest request = new SyncShoppingListItemRequest();
                request.setId(item.parentId);
                request.setUuid(item.code);
                request.setDeleted(item.archived);
                request.setAlias(item.customName);
                request.setChosenMealsServed(item.sortOrder);
                request.setChosenQuantityInGrams(item.weight);
                request.setCompleted(item.isRemoved());
                items.add(request);
            }
            if (!items.isEmpty()) {
                SyncShoppingListRequest request = new SyncShoppingListRequest(list.id);
                request.addShoppingListItems(items);
                requests.add(request);
            }
        }
        // With nothing to send, the Completable ends at once and no network call is made.
        if (requests.isEmpty()) {
            return Completable.complete();
        }
        return repository.service.sync(patientId, new SyncShoppingListsRequest(requests))
                .doOnSuccess(this::store)
                .ignoreElement();
    }

    /**
     * Does nothing when the answer carries no lists. Otherwise it parses and saves each list;
     * setTransactionSuccessful before the endTransaction in finally commits them all together, and
     * an exception from any save leaves none of them committed.
     */
    void store(ShoppingListsResponse response) {
        if (response.getShoppingLists() == null) {
            return;
        }
        repository.database.beginTransaction();
        try {
            for (ShoppingListResponse list : response.getShoppingLists()) {
                ShoppingListParser parser = new ShoppingListParser();
                parser.parseShoppingListResponse(list);
                repository.saveParsedList(parser);
            }
            repository.database.setTransactionSuccessful();
        } finally {
            repository.database.endTransaction();
        }
    }
}
