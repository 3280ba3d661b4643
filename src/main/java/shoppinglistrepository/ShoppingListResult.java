/*
 * Gives the result type of the list repository's operations, with three variants that callers tell
 * apart by type.
 */
package shoppinglistrepository;

import app.dao.entity.DietEntry;

public interface ShoppingListResult {

    public final class DeletionResult implements ShoppingListResult {
        /**
         * It is false when LocalShoppingListLoader finds no row, and true when
         * recoverFromNetworkError turns a network failure into a result.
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

    /** A loaded page of the patient's shopping lists (the sync's answer, app.diary.DataFunctions kind 4). */
    public final class Success implements ShoppingListResult {
        public final model.ShoppingListIndex index;

        public Success(model.ShoppingListIndex index) {
            this.index = index;
        }
    }
}
