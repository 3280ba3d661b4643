/*
 * Receives each paging CombinedLoadStates update for ShoppingListFragment and turns it into
 * view-model state. It sets a loading flag from the refresh state and visibility flags from the
 * adapter's current item count. It also posts a dialog event when the remote refresh failed with
 * HTTP 404.
 */
package app.shoppinglist;

import app.event.Event;

import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;
import co.torravel.nutrium.util.restclient.RetrofitException;

public final class ShoppingListStateHandler implements kotlin.jvm.functions.Function1 {
    public final ShoppingListFragment fragment;

    public ShoppingListStateHandler(ShoppingListFragment shoppingListFragment) {
        this.fragment = shoppingListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ShoppingListFragment shoppingListFragment = this.fragment;
        androidx.paging.CombinedLoadStates loadStates = (androidx.paging.CombinedLoadStates) obj;
        ShoppingListViewModel shoppingListViewModel = shoppingListFragment.viewModel;
        int itemCount = shoppingListFragment.adapter.getItemCount();
        androidx.paging.LoadState refreshState = loadStates.getRefresh();
        // Mediator states are null when the pager has no RemoteMediator, which the null check
        // below covers.
        androidx.paging.LoadStates sourceStates = loadStates.getMediator();
        boolean hasItems = itemCount > 0;
        boolean loading = refreshState instanceof androidx.paging.LoadState.Loading;
        shoppingListViewModel.setLoading(loading);
        // The empty view shows only after loading ends with no items: refresh not Loading with
        // item count 0 gives true, while loading or any item gives false.
        shoppingListViewModel.emptyVisible.postValue(!loading && !hasItems);
        shoppingListViewModel.errorVisible.postValue(hasItems);
        if (sourceStates != null) {
            androidx.paging.LoadState sourceRefreshState = sourceStates.getRefresh();
            if (sourceRefreshState instanceof androidx.paging.LoadState.Error) {
                Throwable error = ((androidx.paging.LoadState.Error) sourceRefreshState).getError();
                if (error instanceof RetrofitException) {
                    RetrofitException retrofitException = (RetrofitException) error;
                    // a missing shopping list (HTTP 404) shows the dialog
                    if (retrofitException.kind == RetrofitException.Kind.HTTP && retrofitException.response.code() == 404) {
                        shoppingListViewModel.dialogEvent.postValue(new Event<>(Boolean.TRUE));
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
