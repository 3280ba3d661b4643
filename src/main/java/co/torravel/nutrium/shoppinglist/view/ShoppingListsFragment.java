package co.torravel.nutrium.shoppinglist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.base.BaseFragment;
import app.databinding.ShoppingListsBinding;
import app.event.EventObserver;
import app.measurement.chart.ActivityChangeObserver;
import app.notifications.DispatchingCallback;
import app.notifications.SwitchingCallback;
import app.shoppinglist.ActionDuplicateShoppingList;
import app.shoppinglist.ActionShoppingListsToShoppingList;
import app.shoppinglist.ShoppingListIdArgs;
import app.shoppinglist.ShoppingListItemWithName;
import app.shoppinglist.ShoppingListWithName;
import app.shoppinglist.ShoppingListsStateObserver;

import co.torravel.ikarian.R;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel;

import shoppinglist.ShoppingListAdapter;

/**
 * The patient's shopping lists, paged from the device's store into ShoppingListAdapter. A row opens
 * its list; its menu edits, duplicates or removes it; the add button opens the new list screen.
 */
public class ShoppingListsFragment extends BaseFragment implements ShoppingListAdapter.ShoppingListListener {
    public static final int DEFAULT_INT = 0;

    public ShoppingListsViewModel viewModel;
    public ShoppingListsBinding binding;
    public ShoppingListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, injectedViewModelFactory()).get(ShoppingListsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShoppingListsBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ShoppingListAdapter(this);
        adapter.addLoadStateListener(new ShoppingListsStateObserver(this));
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(false);
            adapter.refresh();
        });

        // Pages of the lists; a null value keeps what the adapter shows.
        viewModel.paging.pagingData(viewModel.listFetcher, viewModel).observe(getViewLifecycleOwner(), new ActivityChangeObserver(this, 3));
        // Back from a list, the stored lists are read again (a new, renamed or duplicated one shows).
        viewModel.paging.refresh();
        // The add button's event opens the new list screen.
        viewModel.errorEvent.observe(getViewLifecycleOwner(), new EventObserver<>(new DispatchingCallback(this, 18)));
        // A true refresh event reloads the pages.
        viewModel.refreshEvent.observe(getViewLifecycleOwner(), new EventObserver<>(new SwitchingCallback(this, 14)));
        viewModel.openListEvent.observe(getViewLifecycleOwner(), new EventObserver<ShoppingListItemWithName>(this::openList));
        viewModel.deleteEvent.observe(getViewLifecycleOwner(), new EventObserver<ShoppingListWithName>(this::duplicateList));
        viewModel.renameEvent.observe(getViewLifecycleOwner(), new EventObserver<ShoppingListIdArgs>(this::editList));
    }

    public final void openList(ShoppingListItemWithName list) {
        injectedNavigation().addDestinationListener(getView(),
                new ActionShoppingListsToShoppingList(list.shoppingListItemId, list.shoppingListItemName));
    }

    public final void duplicateList(ShoppingListWithName list) {
        injectedNavigation().addDestinationListener(getView(),
                new ActionDuplicateShoppingList(list.shoppingListId, list.shoppingListName));
    }

    /** The edit screen is reached from the lists screen by its destination, with the list's id. */
    public final void editList(ShoppingListIdArgs args) {
        Bundle arguments = new Bundle();
        arguments.putLong("shopping_list_id", args.shoppingListId);
        Navigation.findNavController(requireView()).navigate(R.id.edit_shopping_list, arguments);
    }

    @Override
    public void onDestroyView() {
        binding.listView.setAdapter(null);
        super.onDestroyView();
    }
}
