/*
 * An RxJava function that maps an emitted Long to a deleteList call on the view model's
 * repository.
 */
package app.shoppinglist.provider;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

public final class ShoppingListUpdateFunction implements io.reactivex.rxjava3.functions.Function {
  public final ShoppingListViewModel viewModel;

  public final long listId;

  public ShoppingListUpdateFunction(ShoppingListViewModel viewModel, long listId) {
    this.viewModel=viewModel;
    this.listId=listId;
  }

  @Override
  public final Object apply(Object obj) {
    ShoppingListViewModel this$0 = this.viewModel;
    long listId = this.listId;
    Long it = (Long) obj;
    // Passes the emitted value first and the captured listId second, and returns the repository's
    // result unchanged for downstream operators to subscribe to.
    return this$0.listRepository.deleteList(it, listId);
  }
}
