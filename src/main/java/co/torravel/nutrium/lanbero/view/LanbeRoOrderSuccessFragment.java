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
        viewModel.orderEvent.observe(getViewLifecycleOwner(), new EventObserver<>(l -> selectOrder(l.orderId)));

        viewModel.uiEvent.observe(getViewLifecycleOwner(), new EventObserver<>(ui -> {
            if (ui.disableActionUp) {
                // Only a ui event with disableActionUp set changes the binding; other ui events
                // are ignored.
                binding.disableActionUp();
            }
        }));
    }
}
