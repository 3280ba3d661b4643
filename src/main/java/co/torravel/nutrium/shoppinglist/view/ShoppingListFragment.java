package co.torravel.nutrium.shoppinglist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.RecyclerView;

import adapters2.CallbackAdapter;
import app.avatardialog.DashboardObserver;
import app.base.BaseFragment;
import app.callback.SwitchCallback;
import app.callbacks2.ViewModelChangeObserver;
import app.databinding.AbstractShoppingListBinding;
import app.dispatch2.ActionDispatcher;
import app.event.Event;
import app.event.EventObserver;
import app.navigation.bridge.NavigationBridge;
import app.shoppinglist.ShoppingListFragmentArgs;
import app.shoppinglist.ShoppingListIdArgs;
import app.shoppinglist.ShoppingListScrollObserver;
import app.shoppinglist.ShoppingListStateHandler;

import auth.DispatchCallback;
import auth.TaggedCallback;

import co.torravel.ikarian.R;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import observers.ChangeObserver;

import shoppinglist.ShoppingListItemAdapter;

/**
 * One shopping list: its items, checked and unchecked, paged into ShoppingListItemAdapter. The add
 * button opens the new item screen, a row's menu edits or removes the item, and the options menu
 * (shown once the list has items) edits the list.
 */
public class ShoppingListFragment extends BaseFragment implements ShoppingListItemAdapter.ShoppingListItemListener {
    public static final int DEFAULT_INT = 0;
    /** The result the new and edit item screens set once their item is saved. */
    public static final String ITEM_SAVED = "shopping_list_item_saved";

    public ShoppingListViewModel viewModel;
    public AbstractShoppingListBinding binding;
    public ShoppingListItemAdapter adapter;
    public ShoppingListFragmentArgs args;
    public final Navigator navigator = new Navigator();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = ShoppingListFragmentArgs.fromBundle(requireArguments());
        viewModel = new ViewModelProvider(this, injectedViewModelFactory()).get(ShoppingListViewModel.class);
        // Opened by a list's duplicate choice (action 1), the list is copied on the server first and the
        // copy is shown (loadItems); opened from a row or a new list (action 0), the stored list is
        // shown and its items page in, fetched from the server unless the opener says not to.
        if (args.getShoppingListActionId() == 1) {
            viewModel.loadItems(args.getShoppingListId());
        } else {
            viewModel.updateChecked(args.getShoppingListId(), args.getIgnoreShoppingListFetch());
        }
        // An item saved on the new or edit item screen is read again from the store into the shown page.
        getParentFragmentManager().setFragmentResultListener(ITEM_SAVED, this, (key, result) -> viewModel.subscribeChanges());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AbstractShoppingListBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String name = args.getShoppingListName();
        if (name != null && getActivity() != null) {
            getActivity().setTitle(name);
        }

        adapter = new ShoppingListItemAdapter(this);
        adapter.addLoadStateListener(new ShoppingListStateHandler(this));
        // Keeps the top row in place when a checked item moves.
        final ShoppingListScrollObserver scrollObserver = new ShoppingListScrollObserver(this);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                scrollObserver.onItemRangeMoved(fromPosition, toPosition, itemCount);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        viewModel.pagedItems.observe(getViewLifecycleOwner(), new ChangeObserver(this, 4));
        viewModel.progressVisible.observe(getViewLifecycleOwner(), new DashboardObserver(this, 4));
        // The options menu (edit list) shows only while the list has items.
        viewModel.errorVisible.observe(getViewLifecycleOwner(), new ViewModelChangeObserver(this, 3));
        viewModel.itemEvent.observe(getViewLifecycleOwner(), new EventObserver<>(new SwitchCallback(this, 13)));
        viewModel.listEvent.observe(getViewLifecycleOwner(), new EventObserver<>(new DispatchCallback(this, 12)));
        viewModel.sheetEvent.observe(getViewLifecycleOwner(), new EventObserver<>(new TaggedCallback(this, 10)));
        // A missing list closes the screen.
        viewModel.dialogEvent.observe(getViewLifecycleOwner(), new EventObserver<>(new ActionDispatcher(this, 16)));
        // A failed sync offers a retry.
        viewModel.runnableEvent.observe(getViewLifecycleOwner(), new EventObserver<>(new CallbackAdapter(this, 7)));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_shopping_list_options, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_options_edit) {
            viewModel.listEvent.postValue(new Event<>(new ShoppingListIdArgs(args.getShoppingListId())));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The navigation of this screen's events (edit list, edit item). */
    public Navigator getNavigationService() {
        return navigator;
    }

    @Override
    public void onDestroyView() {
        binding.recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    /** Navigates through the injected bridge. */
    public final class Navigator {
        public void navigate(View view, NavDirections directions) {
            NavigationBridge bridge = injectedNavigation();
            bridge.addDestinationListener(view, directions);
        }
    }
}
