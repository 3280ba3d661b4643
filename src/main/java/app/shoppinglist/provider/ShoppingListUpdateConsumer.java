/*
 * Handles list results in ShoppingListViewModel. A loaded list logs an analytics event, forces the
 * next refresh, publishes the list and hides loading. A successful deletion shows progress and
 * posts a runnable event that reloads items for the captured list id. A failed deletion posts a
 * dialog event carrying true.
 */
package app.shoppinglist.provider;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import java.util.Objects;
import app.event.Event;

import app.callback.MeasurementHelper;

import shoppinglistrepository.ShoppingListResult;

public final class ShoppingListUpdateConsumer implements io.reactivex.rxjava3.functions.Consumer {
  public final ShoppingListViewModel viewModel;

  public final long listId;

  public ShoppingListUpdateConsumer(ShoppingListViewModel viewModel, long listId) {
    this.viewModel=viewModel;
    this.listId=listId;
  }

  @Override
  public final void accept(Object obj) {
    ShoppingListViewModel this$0 = this.viewModel;
    long listId = this.listId;
    ShoppingListResult state = (ShoppingListResult) obj;
    Objects.requireNonNull(this$0);
    if (state instanceof ShoppingListResult.ShoppingListLoaded) {
      MeasurementHelper.logAnalyticsEvent("update_shopping_list", null, "patient_shopping_list", this$0.tracker, "duplicate_shopping_list");
      // Unlike the save consumer, which depends on checked, this path always forces a refresh.
      this$0.changeNotifier.forceRefresh = true;
      ShoppingListResult.ShoppingListLoaded shoppingListLoaded = (ShoppingListResult.ShoppingListLoaded) state;
      this$0.selectedList.postValue(shoppingListLoaded.list);
      this$0.loadingVisible.postValue(Boolean.FALSE);
      return;
    }
    // Every result that is not a loaded list is cast to DeletionResult, so any other subtype
    // throws ClassCastException.
    if (((ShoppingListResult.DeletionResult) state).deleted) {
      this$0.progressVisible.postValue(Boolean.TRUE);
      // The runnable captures listId, so items are reloaded for this consumer's list when the
      // event is handled.
      Runnable asConsumer = () -> {
        viewModel.loadItems(listId);
      };

      this$0.runnableEvent.postValue(new Event<>(asConsumer));
      return;
    }
    this$0.dialogEvent.postValue(new Event<>(Boolean.TRUE));
  }
}
