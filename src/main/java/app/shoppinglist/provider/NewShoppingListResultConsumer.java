/*
 * Handles shopping list results for NewShoppingListViewModel. A loaded list goes to onListCreated.
 * A successful deletion re-enables creation and posts a dialog event that carries a reload of the
 * week at the stored position. A failed deletion only hides the loading indicator, and any other
 * result type is ignored.
 */
package app.shoppinglist.provider;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import java.util.Objects;
import app.event.Event;

import shoppinglistrepository.ShoppingListResult;

public final class NewShoppingListResultConsumer implements io.reactivex.rxjava3.functions.Consumer {
  public final NewShoppingListViewModel viewModel;

  public final int position;

  public NewShoppingListResultConsumer(NewShoppingListViewModel viewModel, int position) {
    this.viewModel=viewModel;
    this.position=position;
  }

  @Override
  public final void accept(Object obj) {
    NewShoppingListViewModel this$0 = this.viewModel;
    int day = this.position;
    ShoppingListResult state = (ShoppingListResult) obj;
    Objects.requireNonNull(this$0);
    if (state instanceof ShoppingListResult.ShoppingListLoaded) {
      ShoppingListResult.ShoppingListLoaded shoppingListLoaded = (ShoppingListResult.ShoppingListLoaded) state;
      this$0.onListCreated(shoppingListLoaded.list);
      return;
    }
    // Result types other than loaded and deletion are dropped silently here.
    if (!(state instanceof ShoppingListResult.DeletionResult)) {
      return;
    }
    if (((ShoppingListResult.DeletionResult) state).deleted) {
      // The runnable captures day, so the dialog's action reloads the week this consumer was
      // created for, not whatever is current when it runs.
      Runnable runnable = () -> viewModel.loadWeekList(day);

      this$0.canCreate.postValue(Boolean.TRUE);
      this$0.dialogEvent.postValue(new Event<>(runnable));
      return;
    }
    this$0.hideLoading();
  }
}
