package co.torravel.nutrium.lanbero.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrderSuccessViewModel;

import app.databinding.LanbeRoOrderSuccessBinding;

import app.orders.ui.SnackbarFragment;

import app.event.EventObserver;

public class LanbeRoOrderSuccessFragment extends SnackbarFragment {

    public LanbeRoOrderSuccessBinding binding;

    public LanbeRoOrderSuccessViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = obtainViewModel(LanbeRoOrderSuccessViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LanbeRoOrderSuccessBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFragment(this);

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // EventObserver delivers each event once, so rotation does not navigate to the same order
        // again.
        // The primary button opens the orders tab, where the new order is listed; the secondary one
        // goes back to the cart tab.
        viewModel.primaryButtonClicked.observe(getViewLifecycleOwner(), new EventObserver<Boolean>(clicked -> openTab(1)));
        viewModel.secondaryButtonClicked.observe(getViewLifecycleOwner(), new EventObserver<Boolean>(clicked -> openTab(0)));
    }

    /** Back to the product prescription tabs, on the given tab (0 cart, 1 orders). */
    public final void openTab(int tab) {
        app.orders.ui.OrderSuccessToOrderListDirections directions = new app.orders.ui.OrderSuccessToOrderListDirections();
        directions.arguments.put("selected_tab", tab);
        androidx.navigation.Navigation.findNavController(requireView()).navigate(directions);
    }

    /** Navigates from the order success screen (app.callbacks5.UiCallbacks kind 9). */
    public final Navigator getNavigator() {
        return new Navigator();
    }

    public static final class Navigator {
        public void navigate(View view, androidx.navigation.NavDirections directions) {
            androidx.navigation.Navigation.findNavController(view).navigate(directions);
        }
    }
}
