package shoppinglistrepository;

import model.ShoppingListIndex;

public interface ShoppingListRepository {

    /**
     * Every call emits a ShoppingListResult, so callers tell a loaded list from a deletion
     * outcome.
     */
    public abstract vm.o_2<ShoppingListResult> createList(long l, String str);

    public abstract vm.o_2<ShoppingListResult> createListOfType(long l, String str, int i);

    public abstract vm.o_2<ShoppingListResult> deleteList(long l, long l2);

    public abstract vm.o_2<ShoppingListResult> duplicateList(long l, long l2);

    public abstract vm.o_2<ShoppingListResult> getList(long l);

    public abstract vm.o_2<ShoppingListResult> getLocalList(long l);

    /**
     * Emits one page of the index for the given page number and page size.
     */
    public abstract vm.o_2<ShoppingListIndex> fetchIndex(long l, int i, int i2, boolean z);

    public abstract vm.o_2<ShoppingListResult> renameList(long l, long l2, String str);
}
