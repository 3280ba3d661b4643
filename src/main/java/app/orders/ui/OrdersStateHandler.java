/*
 * Called by the paging adapter on each load-state change, it turns the refresh state and the
 * adapter's item count into the view model's loading, refreshing and empty flags.
 */
package app.orders.ui;

import kotlin.Unit;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrdersViewModel;

import kotlin.jvm.functions.Function1;

import androidx.paging.LoadState;
import androidx.paging.CombinedLoadStates;

public final class OrdersStateHandler implements Function1<CombinedLoadStates, Unit> {
  public final LanbeRoOrdersFragment fragment;

  public OrdersStateHandler(LanbeRoOrdersFragment fragment) {
    this.fragment = fragment;
  }

  @Override public Unit invoke(CombinedLoadStates state) {
    final LanbeRoOrdersViewModel viewModel = fragment.viewModel;
    final boolean hasItems = fragment.ordersAdapter.getItemCount() > 0;
    final LoadState refreshState = state.getRefresh();
    // refreshing must already hold a value, since it is unboxed here.
    final boolean refreshing = viewModel.refreshing.getValue().booleanValue();
    final boolean loading = refreshState instanceof LoadState.Loading;
    // The empty state shows only once loading has finished without any orders
    final boolean empty = !loading && !hasItems;
    viewModel.setLoading(loading);
    // The swipe spinner stays on only while a started refresh is still loading; for example,
    // refreshing true with a NotLoading refresh posts false.
    viewModel.refreshing.postValue(refreshing && loading);
    viewModel.emptyVisible.postValue(empty);
    return Unit.INSTANCE;
  }
}
