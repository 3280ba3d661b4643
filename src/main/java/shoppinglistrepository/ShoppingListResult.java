package shoppinglistrepository;

import app.dao.entity.DietEntry;

/**
 * Either a loaded list or the outcome of a delete or local lookup.
 */
public interface ShoppingListResult {

    public final class DeletionResult implements ShoppingListResult {
        /**
         * False when a local lookup found no list.
         */
        public final boolean deleted;

        public DeletionResult(boolean deleted) {
            this.deleted = deleted;
        }
    }

    public final class ShoppingListLoaded implements ShoppingListResult {
        public final DietEntry list;

        public ShoppingListLoaded(DietEntry list) {
            this.list = list;
        }
    }
}
