/*
 * Paging load-state callback for the lists screen. It turns the refresh state and the adapter's
 * current item count into the view model's loading, empty-state and has-items values, and returns
 * Unit as a Kotlin function must.
 */
package app.shoppinglist;

import co.torravel.nutrium.shoppinglist.view.ShoppingListsFragment;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.paging.LoadState;
import androidx.paging.CombinedLoadStates;

public final class ShoppingListsStateObserver implements Function1 {
  public final ShoppingListsFragment fragment;

  public ShoppingListsStateObserver(ShoppingListsFragment fragment) {
    this.fragment = fragment;
  }

  // Updates loading, empty and content visibility from the load state and the list size.
  @Override
  public Object invoke(Object o) {
    CombinedLoadStates loadStates = (CombinedLoadStates) o;
    ShoppingListsViewModel viewModel = fragment.viewModel;
    int itemCount = fragment.adapter.getItemCount();
    LoadState loadState = loadStates.getRefresh();
    // Counts the adapter as it stands now, not the items the refresh is still fetching.
    boolean hasItems = itemCount > 0;
    boolean loading = loadState instanceof LoadState.Loading;
    // Empty only when refresh is not loading: a list that is loading with 0 items shows loading,
    // while a finished refresh with 0 items sets empty to true.
    boolean empty = !loading && !hasItems;
    viewModel.setLoading(loading);
    viewModel.emptyStateVisible.postValue(empty);
    viewModel.hasItems.postValue(hasItems);
    return Unit.INSTANCE;
  }
}
