/*
 * Shows the product prescription screens as tabs over a pager. onViewCreated gives the pager an
 * OrdersPagerAdapter, jumps to the tab named in the fragment arguments and then links the tab
 * strip to the pager.
 */
package co.torravel.nutrium.lanbero.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoTabsViewModel;

import com.google.android.material.tabs.TabLayoutMediator;

import databinding.ProductPrescriptionTabsBinding;

import app.orders.ui.OrdersPagerAdapter;
import app.orders.ui.OrdersTabFragmentArgs;
import app.orders.ui.SnackbarFragment;

import app.dispatch2.OperatorDispatcher;

public class LanbeRoTabsFragment extends SnackbarFragment {

    /** The first tab's position (the cart); the tab titles are set from position 0 on. */
    public static final int companionValue = 0;

    public ProductPrescriptionTabsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanbeRoTabsViewModel viewModel = obtainViewModel(LanbeRoTabsViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for onViewCreated, which wires the pager and tabs from it.
        binding = ProductPrescriptionTabsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        var pagerAdapter = new OrdersPagerAdapter(this);
        // The starting tab comes from the navigation arguments, so callers such as the order
        // success screen choose where the user lands.
        var selectedTab = OrdersTabFragmentArgs.fromBundle(getArguments()).getSelectedTab();
        binding.pager.setAdapter(pagerAdapter);
        // Called after setAdapter so the position exists; false jumps straight there without a
        // scroll animation.
        binding.pager.setCurrentItem(selectedTab, false);

        // TabLayoutMediator.attach needs the pager's adapter to be set already, which is why it
        // comes last; after that it keeps tab selection and pager position in sync.
        new TabLayoutMediator(binding.tabs, binding.pager, OperatorDispatcher.MODE_9).attach();
    }
}
