/*
 * Serves as the paging source factory for a list. Each invoke retargets the view model's
 * ShoppingListItemsSource at the captured id, then returns what the source's sourceFactory
 * produces.
 */
package app.shoppinglist.provider;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import shoppingpaging.ShoppingListItemsSource;

public final class ShoppingListSelectionAction implements kotlin.jvm.functions.Function0 {
  public final ShoppingListViewModel viewModel;

  public final long listId;

  public ShoppingListSelectionAction(ShoppingListViewModel viewModel, long listId) {
    this.viewModel=viewModel;
    this.listId=listId;
  }

  @Override
  public final Object invoke() {
    ShoppingListViewModel this$0 = this.viewModel;
    long listId = this.listId;
    // Point the source at the list before creating a new one
    ShoppingListItemsSource itemsSource = this$0.shoppingListCache;
    itemsSource.listId = listId;
    // listId is written on the cached object itself, so it keeps the last id that any action set.
    return itemsSource.sourceFactory.invoke();
  }
}
