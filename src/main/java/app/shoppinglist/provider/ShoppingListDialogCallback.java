/*
 * Adapts a ShoppingListsRefresher to the ShoppingListsManager callback: dismiss runs the
 * refresher's action.
 */
package app.shoppinglist.provider;

import shoppingpaging.ShoppingListsManager;
import shoppingpaging.ShoppingListsRefresher;

public final class ShoppingListDialogCallback implements ShoppingListsManager.Callback {
  public final ShoppingListsRefresher repository;

  public ShoppingListDialogCallback(ShoppingListsRefresher repository) {
    this.repository=repository;
  }

  @Override
  public final void dismiss() {
    // The action field is read at dismiss time rather than at construction.
    this.repository.action.run();
  }
}
