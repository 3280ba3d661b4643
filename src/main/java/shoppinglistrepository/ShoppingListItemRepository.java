package shoppinglistrepository;

import app.dao.entity.ShoppingListItem;

import java.util.List;

public interface ShoppingListItemRepository {

  /**
   * Each call takes the list id first, then the item, and emits the item as stored.
   */
  public abstract vm.o_2<ShoppingListItem> createItem(long l, ShoppingListItem shoppingListItem);

  vm.f_2<ShoppingListItem> observeItem(long j);

  public abstract vm.o_2<ShoppingListItem> deleteItem(long l, ShoppingListItem shoppingListItem);

  public abstract vm.o_2<List<ShoppingListItem>> listItems(long l);

  public abstract vm.o_2<ShoppingListItem> syncItem(long l, ShoppingListItem shoppingListItem);

  public abstract vm.o_2<ShoppingListItem> updateItem(long l, ShoppingListItem shoppingListItem);
}
