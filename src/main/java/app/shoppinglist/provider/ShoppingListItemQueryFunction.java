/*
 * An RxJava function that returns the view model repository's local copy of the list fixed at
 * construction, whatever value it receives.
 */
package app.shoppinglist.provider;

import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel;

public final class ShoppingListItemQueryFunction implements io.reactivex.rxjava3.functions.Function {
  public final EditShoppingListViewModel viewModel;

  public final long listId;

  public ShoppingListItemQueryFunction(EditShoppingListViewModel viewModel, long listId) {
    this.viewModel=viewModel;
    this.listId=listId;
  }

  @Override
  public final Object apply(Object obj) {
    EditShoppingListViewModel this$0 = this.viewModel;
    long listId = this.listId;
    Long it = (Long) obj;
    // The emitted value only has to cast to Long; the captured listId alone selects which list is
    // read.
    return this$0.listRepository.getLocalList(listId);
  }
}
