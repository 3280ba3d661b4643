/*
 * An RxJava function that turns an emitted Long into a duplicateList call on the view model's
 * repository.
 */
package app.shoppinglist.provider;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

public final class ShoppingListFetchFunction implements io.reactivex.rxjava3.functions.Function {
  public final ShoppingListViewModel viewModel;

  public final long listId;

  public ShoppingListFetchFunction(ShoppingListViewModel viewModel, long listId) {
    this.viewModel=viewModel;
    this.listId=listId;
  }

  @Override
  public final Object apply(Object obj) {
    ShoppingListViewModel this$0 = this.viewModel;
    long listId = this.listId;
    Long it = (Long) obj;
    // The emitted id is passed first and the captured listId second; swapping them changes which
    // list is duplicated.
    return this$0.listRepository.duplicateList(it, listId);
  }
}
