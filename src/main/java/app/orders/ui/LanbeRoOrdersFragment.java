/*
 * Shows the user's brand orders as a paged list with pull-to-refresh. onCreate obtains the view
 * model, onCreateView inflates the data binding and hands it the view model, and onViewCreated
 * wires up the list, its load-state footer and the view model's streams. Load-state changes go to
 * OrdersStateHandler, which updates the loading, refreshing and empty flags the layout binds to.
 */
package app.orders.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.CallbackDispatcher;

import co.torravel.ikarian.R;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrdersViewModel;

import app.databinding.LanbeRoOrdersBinding;

import app.event.EventObserver;

import app.dispatch2.EventHandler;

import app.appointment.ui.ViewModelObserver;

import theme.ThemeAttributes;

import app.ui.widget.BottomSpacingDecoration;

public class LanbeRoOrdersFragment extends SnackbarFragment {
  public static final int INITIAL_POSITION = 0;

  public LanbeRoOrdersBinding binding;
  public LanbeRoOrdersViewModel viewModel;

  public OrdersListAdapter ordersAdapter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The view model is obtained here, before any view exists, so onCreateView can bind it.
    viewModel = obtainViewModel(LanbeRoOrdersViewModel.class);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_prescription_orders,
        container, false);
    binding.setViewModel(viewModel);
    // Uses the view lifecycle so bound LiveData stops updating once the view is destroyed.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final SwipeRefreshLayout refreshLayout = binding.refreshLayout;
    refreshLayout.setColorSchemeColors(
        ThemeAttributes.getColor(refreshLayout, com.stripe.android.R.attr.colorPrimary));

    final BottomSpacingDecoration decoration =
        new BottomSpacingDecoration((int) getResources().getDimension(R.dimen.spacing_s));
    binding.recyclerView.addItemDecoration(decoration);
    binding.recyclerView.setNestedScrollingEnabled(false);

    ordersAdapter = new OrdersListAdapter();
    // The wrapping ConcatAdapter, not ordersAdapter itself, goes to the RecyclerView so the footer
    // row shows after the orders.
    final ConcatAdapter adapter =
        ordersAdapter.withLoadStateFooter(new OrderFooterAdapter(new CallbackDispatcher(this, 4)));
    // ordersAdapter must exist before the observers below, since OrdersStateHandler and the
    // refresh handler both read it.
    ordersAdapter.addLoadStateListener(new OrdersStateHandler(this));

    binding.recyclerView.setAdapter(adapter);

    viewModel.orders.observe(getViewLifecycleOwner(), new ViewModelObserver(this, 4));

    viewModel.errorEvent.observe(getViewLifecycleOwner(),
        new EventObserver<>(new EventHandler(this, 9)));

    // A swipe to refresh (posted by the binding) loads the orders again from the first page.
    viewModel.refreshEvent.observe(getViewLifecycleOwner(),
        new EventObserver<Boolean>(refresh -> {
          if (refresh) {
            ordersAdapter.refresh();
          }
        }));
  }
}
