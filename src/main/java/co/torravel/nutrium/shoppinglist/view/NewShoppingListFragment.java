package co.torravel.nutrium.shoppinglist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.callbacks3.ChangeObserver;
import app.databinding.NewShoppingListBinding;
import app.dispatch2.ReactiveHandler;
import app.event.EventObserver;
import app.measurement.chart.ValueChangeObserver;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import shoppinglist.AutomaticWeeksAdapter;

/**
 * Creates a shopping list: one for today, or one made automatically from the meal plan for a chosen
 * number of weeks. The created list opens at once.
 */
public class NewShoppingListFragment extends BaseFragment implements AutomaticWeeksAdapter.WeeksListener {
    public static final int DEFAULT_INT = 0;

    public NewShoppingListViewModel viewModel;
    public NewShoppingListBinding binding;
    public AutomaticWeeksAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, injectedViewModelFactory()).get(NewShoppingListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NewShoppingListBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AutomaticWeeksAdapter(this);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.listRecycler.setAdapter(adapter);

        viewModel.title.observe(getViewLifecycleOwner(), new ChangeObserver(this, 3));
        // Once a list can be created the loading view stops.
        viewModel.canCreate.observe(getViewLifecycleOwner(), new ValueChangeObserver(this, 4));
        // The created list opens at once.
        viewModel.createdEvent.observe(getViewLifecycleOwner(), new EventObserver<>(new ReactiveHandler(this, 12)));
        viewModel.errorEvent.observe(getViewLifecycleOwner(), new EventObserver<Throwable>(this::showError));
        // A failed load offers a retry of the same request.
        viewModel.dialogEvent.observe(getViewLifecycleOwner(), new EventObserver<Runnable>(retry ->
                showNetworkErrorSnackbar(v -> retry.run())));
    }

    @Override
    public void onDestroyView() {
        binding.listRecycler.setAdapter(null);
        super.onDestroyView();
    }
}
