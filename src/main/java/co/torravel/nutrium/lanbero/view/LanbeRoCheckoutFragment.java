package co.torravel.nutrium.lanbero.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.AbstractLanbeRoLoadingBinding;
import app.event.Event;
import app.event.EventObserver;
import app.orders.ui.CheckoutClickListener;
import app.orders.ui.LanbeRoCheckoutArgs;
import app.orders.ui.ProductCartAdapter;
import app.orders.ui.SnackbarFragment;

import co.torravel.ikarian.R;
import co.torravel.nutrium.address.exceptions.InvalidAddressException;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.stripe.android.paymentsheet.PaymentSheet;

import java.util.Arrays;
import java.util.List;

import lanbero.PaymentResultCallback;

/**
 * Checkout page of the product prescription: creates the order for the cart's products and the
 * chosen addresses, lists the products with the order's totals, and pays through Stripe's
 * PaymentSheet (the pay button). An order whose payment completes goes on to the success page.
 */
public class LanbeRoCheckoutFragment extends SnackbarFragment {

    public AbstractLanbeRoLoadingBinding binding;
    public final AddressFormatter addressFormatter = new AddressFormatter();

    public LanbeRoCheckoutViewModel viewModel;

    /** The placeholder shown while the order is being created. */
    public ShimmerFrameLayout loadingView;

    public ProductCartAdapter productsAdapter;

    /** The products being checked out (sent back to the address screen when it is invalid). */
    public List<ProductCartItem> cartItems = new java.util.ArrayList<>();
    /** What the checkout runs with (set when the view is created; a retry checks out the same again). */
    public List<ProductCartItem> prescription = new java.util.ArrayList<>();
    public long deliveryDetails;
    public long paymentDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = obtainViewModel(LanbeRoCheckoutViewModel.class);
        // Stripe's public API: the sheet is registered with this fragment and its result goes to
        // the view model. Nothing answers in the stand-in setup, so the order stays unpaid.
        viewModel.paymentSheet = new PaymentSheet(this, new PaymentResultCallback(viewModel));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_prescription_checkout, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        loadingView = binding.shimmerLayout;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LanbeRoCheckoutArgs args = LanbeRoCheckoutArgs.fromBundle(getArguments());
        List<ProductCartItem> products = Arrays.asList(args.getProducts());
        cartItems = products;
        prescription = products;
        deliveryDetails = args.getShippingAddressId();
        paymentDetails = args.getBillingAddressId();

        productsAdapter = new ProductCartAdapter();
        binding.productList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.productList.setAdapter(productsAdapter);
        productsAdapter.items.replaceAll(products);

        binding.retryButton.setOnClickListener(new CheckoutClickListener(this));

        viewModel.loadingState.observe(getViewLifecycleOwner(), new EventObserver<Boolean>(this::showLoading));
        viewModel.itemsState.observe(getViewLifecycleOwner(), new EventObserver<List<ProductCartItem>>(items -> productsAdapter.items.replaceAll(items)));
        viewModel.errorState.observe(getViewLifecycleOwner(), new EventObserver<Throwable>(this::showCheckoutError));
        viewModel.completedState.observe(getViewLifecycleOwner(), new EventObserver<Boolean>(this::onPaymentResult));
        // The order's amounts: subtotal, shipping and total.
        viewModel.subtotalLiveData.observe(getViewLifecycleOwner(), new EventObserver<String>(binding.subtitleText::setText));
        viewModel.shippingCostLiveData.observe(getViewLifecycleOwner(), new EventObserver<String>(binding.titleText::setText));
        viewModel.totalLiveData.observe(getViewLifecycleOwner(), new EventObserver<String>(binding.counterText::setText));

        if (savedInstanceState == null) {
            viewModel.startCheckout(products, args.getShippingAddressId(), args.getBillingAddressId());
        }
    }

    /** The shimmer while loading, the content (totals and pay button) once loaded. */
    public final void showLoading(Boolean loading) {
        boolean on = loading != null && loading;
        binding.setLoading(on);
        loadingView.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.contentLayout.setVisibility(on ? View.INVISIBLE : View.VISIBLE);
        binding.retryButton.setIsProcessing(on);
        if (on) {
            loadingView.startShimmer();
        } else {
            loadingView.stopShimmer();
        }
    }

    /** An address the server refuses has its own text; other failures offer a retry. */
    public final void showCheckoutError(Throwable throwable) {
        if (throwable instanceof InvalidAddressException) {
            showSnackbar(R.string.fragment_product_prescription_checkout_invalid_address);
        } else {
            showSnackbarWithRetry(R.string.error_try_again, v -> {
                LanbeRoCheckoutArgs args = LanbeRoCheckoutArgs.fromBundle(getArguments());
                viewModel.startCheckout(Arrays.asList(args.getProducts()), args.getShippingAddressId(), args.getBillingAddressId());
            });
        }
    }

    /** A paid order opens the success page; an unpaid one stays on checkout. */
    public final void onPaymentResult(Boolean paid) {
        if (paid != null && paid) {
            androidx.navigation.Navigation.findNavController(requireView()).navigate(R.id.action_checkout_to_order_success);
        }
    }
}
