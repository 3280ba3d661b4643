/*
 * Sets the contract for reading and writing the items of one shopping list. The save default
 * routes an item to create or update by whether it has a local id.
 */
package shoppinglistrepository;

import app.dao.entity.ShoppingListItem;

import java.util.List;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public interface ShoppingListItemRepository {

  public abstract Single<ShoppingListItem> createItem(long l, ShoppingListItem shoppingListItem);

  /**
   * Completes empty when no item is stored under the id.
   */
  Maybe<ShoppingListItem> observeItem(long j);

  public abstract Single<ShoppingListItem> deleteItem(long l, ShoppingListItem shoppingListItem);

  public abstract Single<List<ShoppingListItem>> listItems(long l);

  public abstract Single<ShoppingListItem> syncItem(long l, ShoppingListItem shoppingListItem);

  public abstract Single<ShoppingListItem> updateItem(long l, ShoppingListItem shoppingListItem);

  /** Saves the item into the list: a create while it has no local id yet, else an update. */
  default Single<ShoppingListItem> save(Long listId, ShoppingListItem shoppingListItem) {
    return shoppingListItem.id == null
        ? createItem(listId, shoppingListItem)
        : updateItem(listId, shoppingListItem);
  }
}
