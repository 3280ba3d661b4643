package model;

import co.torravel.nutrium.shoppinglist.network.ShoppingListsResponse;

/**
 * Where one fetched page of the patient's shopping lists index stands: its page number (from 1)
 * and the number of pages the index has, so the caller knows whether more pages follow.
 */
public final class ShoppingListIndex {
    public final int page;
    public final int pageCount;

    public ShoppingListIndex(int page, int pageCount) {
        this.page = page;
        this.pageCount = pageCount;
    }

    /** The page count is the item count over the page size, rounded up (at least one page). */
    public static ShoppingListIndex from(ShoppingListsResponse.Meta meta) {
        int limit = Math.max(1, meta.getLimit());
        int pageCount = Math.max(1, (meta.getCount() + limit - 1) / limit);
        return new ShoppingListIndex(meta.getPage(), pageCount);
    }

    @Override
    public String toString() {
        return "ShoppingListIndex(page=" + page + ", pageCount=" + pageCount + ")";
    }
}
