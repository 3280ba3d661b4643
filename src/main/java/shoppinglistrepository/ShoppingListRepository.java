package shoppinglistrepository;

import model.ShoppingListIndex;

import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ShoppingListRepository {

    /**
     * Every call emits a ShoppingListResult, so callers tell a loaded list from a deletion
     * outcome.
     */
    public abstract Single<ShoppingListResult> createList(long l, String str);

    public abstract Single<ShoppingListResult> createListOfType(long l, String str, int i);

    public abstract Single<ShoppingListResult> deleteList(long l, long l2);

    public abstract Single<ShoppingListResult> duplicateList(long l, long l2);

    public abstract Single<ShoppingListResult> getList(long l);

    public abstract Single<ShoppingListResult> getLocalList(long l);

    /**
     * Emits one page of the index for the given page number and page size.
     */
    public abstract Single<ShoppingListIndex> fetchIndex(long l, int i, int i2, boolean z);

    public abstract Single<ShoppingListResult> renameList(long l, long l2, String str);

    /**
     * The background sync of the patient's lists: fetches the first page of the index (it stores
     * the lists locally, replacing the stored ones).
     */
    default Completable syncShoppingLists(Patient patient) {
        return fetchIndex(patient.id, 1, 100, false).ignoreElement();
    }
}
