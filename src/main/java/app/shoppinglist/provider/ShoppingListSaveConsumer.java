/*
 * Handles the result of saving a list in ShoppingListViewModel. A loaded list sets the notifier's
 * forceRefresh to the opposite of checked, publishes the list and hides loading. Any other result
 * posts a dialog event carrying true.
 */
package app.shoppinglist.provider;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import java.util.Objects;
import app.event.Event;

import shoppinglistrepository.ShoppingListResult;

public final class ShoppingListSaveConsumer implements io.reactivex.rxjava3.functions.Consumer {
  public final ShoppingListViewModel viewModel;

  public final boolean checked;

  public ShoppingListSaveConsumer(ShoppingListViewModel viewModel, boolean checked) {
    this.viewModel=viewModel;
    this.checked=checked;
  }

  @Override
  public final void accept(Object obj) {
    ShoppingListViewModel this$0 = this.viewModel;
    boolean z = this.checked;
    ShoppingListResult state = (ShoppingListResult) obj;
    Objects.requireNonNull(this$0);
    if (state instanceof ShoppingListResult.ShoppingListLoaded) {
      // Example: checked true leaves forceRefresh false, while checked false forces the next
      // refresh.
      this$0.changeNotifier.forceRefresh = !z;
      ShoppingListResult.ShoppingListLoaded shoppingListLoaded = (ShoppingListResult.ShoppingListLoaded) state;
      this$0.selectedList.postValue(shoppingListLoaded.list);
      this$0.loadingVisible.postValue(Boolean.FALSE);
      return;
    }
    this$0.dialogEvent.postValue(new Event<>(Boolean.TRUE));
  }
}
