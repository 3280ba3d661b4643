package shoppinglistrepository;

import app.dao.entity.ShoppingListItem;

import java.util.Collection;
import java.util.function.Predicate;

/**
 * Stored items of a fetched list that the server's answer no longer names (their server id is not
 * among the answer's keys); items only on the device (no server id yet) are kept.
 */
public final class MissingKeyPredicate implements Predicate<ShoppingListItem> {
    public final Collection<?> keys;

    public MissingKeyPredicate(Collection<?> keys) {
        this.keys = keys;
    }

    @Override
    public boolean test(ShoppingListItem item) {
        return item.parentId != null && !keys.contains(item.parentId);
    }
}
