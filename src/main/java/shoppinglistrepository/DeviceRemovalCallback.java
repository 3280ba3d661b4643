package shoppinglistrepository;

import app.dao.entity.DietEntry;

import co.torravel.nutrium.shoppinglist.network.ShoppingListParser;
import co.torravel.nutrium.shoppinglist.network.ShoppingListResponse;
import co.torravel.nutrium.shoppinglist.network.ShoppingListsResponse;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import model.ShoppingListIndex;

/**
 * One fetched page of the lists index goes into the device's store, in one transaction: the stored
 * lists of the page's created-at window that the server no longer names are removed (the window is
 * open upwards on the first page, and downwards on the last page when loadMoreItems asks for the
 * whole index), then each fetched list is stored (its stored items stay as they are: the index
 * carries no items). An empty first page removes every stored list. Gives where the page stands.
 */
public final class DeviceRemovalCallback implements Function<ShoppingListsResponse, ShoppingListIndex> {
    public final ShoppingListRepositoryImpl repository;
    public final boolean loadMoreItems;

    public DeviceRemovalCallback(ShoppingListRepositoryImpl repository, boolean loadMoreItems) {
        this.repository = repository;
        this.loadMoreItems = loadMoreItems;
    }

    @Override
    public ShoppingListIndex apply(ShoppingListsResponse response) {
        ShoppingListIndex index = ShoppingListIndex.from(response.getMeta());
        List<ShoppingListResponse> lists = response.getShoppingLists() != null ? response.getShoppingLists() : new ArrayList<>();
        boolean firstPage = index.page <= 1;
        boolean lastPage = index.page >= index.pageCount;
        repository.database.beginTransaction();
        try {
            if (lists.isEmpty()) {
                if (firstPage) {
                    List<DietEntry> stored = repository.daoSession.shoppingListDao.loadAll();
                    for (DietEntry list : stored) {
                        repository.deleteLocalListById(list.id);
                    }
                }
            } else {
                repository.replaceLocalLists(lists, firstPage, loadMoreItems && lastPage);
                for (ShoppingListResponse list : lists) {
                    ShoppingListParser parser = new ShoppingListParser();
                    parser.parseShoppingListResponse(list);
                    repository.saveParsedList(parser);
                }
            }
            repository.database.setTransactionSuccessful();
        } finally {
            repository.database.endTransaction();
        }
        return index;
    }
}
