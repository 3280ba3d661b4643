package app.orders.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.LanbeRoCartBinding;
import app.event.EventObserver;

import co.torravel.ikarian.R;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.List;

/**
 * Cart tab of the product prescription: the prescribed products with their quantities (changed
 * up and down from each row, see LanbeRoItemBindingImpl), the total, and the checkout button that
 * goes on to the shipping address with the selected products. It is the cart binding's
 * "viewModel" and the rows' listener.
 */
public class CartScreenState extends SnackbarFragment implements LanbeRoAdapter.Listener {

    /** The row payload flag when nothing is being processed. */
    public static final int DEFAULT_FLAG = 0;
    /** The same flag, as the cart dispatcher (app.dispatch2.MultiActionDispatcher) reads it. */
    public static final int DEFAULT_VALUE = DEFAULT_FLAG;

    public LanbeRoCartBinding binding;

    /** The cart's view model; the rows read it as viewModel, the cart binding as cartViewModel. */
    public LanbeRoCartViewModel viewModel;
    public LanbeRoCartViewModel cartViewModel;

    public LanbeRoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = obtainViewModel(LanbeRoCartViewModel.class);
        cartViewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_prescription_cart, container, false);
        binding.setViewModel(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new LanbeRoAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        viewModel.cartItems.observe(getViewLifecycleOwner(), this::showItems);
        viewModel.pendingItem.observe(getViewLifecycleOwner(), this::refreshItem);
        viewModel.busy.observe(getViewLifecycleOwner(), this::showProcessing);
        viewModel.cartState.observe(getViewLifecycleOwner(), new EventObserver<List<ProductCartItem>>(this::goToShippingAddress));
        viewModel.errorState.observe(getViewLifecycleOwner(), new EventObserver<Throwable>(throwable ->
                showSnackbarWithRetry(R.string.error_try_again, v -> viewModel.fetchCart())));

        if (savedInstanceState == null) {
            viewModel.loading.setValue(true);
            viewModel.fetchCart();
        }
    }

    /** The cart's rows (a sorted list: unchanged rows are kept, changed ones rebound). */
    public final void showItems(List<ProductCartItem> items) {
        if (items != null) {
            adapter.items.replaceAll(items);
        }
    }

    /** One row changed (its quantity or removal): rebound with the source as payload. */
    public final void refreshItem(LanbeRoCartViewModel.CartItemSource source) {
        if (source != null) {
            int index = adapter.items.indexOf(source.getItem());
            if (index != -1) {
                adapter.notifyItemChanged(index, source);
            }
        }
    }

    /** While the cart is busy, the rows are disabled and the checkout button shows progress. */
    public final void showProcessing(Boolean processing) {
        boolean on = processing != null && processing;
        binding.loadMoreButton.setIsProcessing(on);
        adapter.notifyItemRangeChanged(0, adapter.items.size(), new LanbeRoAdapter.PayloadChange(!on));
    }

    /** Checkout with these products: the shipping address comes first. */
    public final void goToShippingAddress(List<ProductCartItem> products) {
        Navigation.findNavController(requireView()).navigate(
                new CartToShippingAddressDirections(products.toArray(new ProductCartItem[0])));
    }
}
