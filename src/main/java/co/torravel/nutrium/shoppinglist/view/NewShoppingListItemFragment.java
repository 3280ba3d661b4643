package co.torravel.nutrium.shoppinglist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.callback.ActionRouter;
import app.databinding.NewShoppingListItemBinding;
import app.event.EventObserver;
import app.measurement.chart.UnitObserver;
import app.shoppinglist.NewShoppingListItemFragmentArgs;
import app.shoppinglist.ShoppingListItemEditorListener;
import app.shoppinglist.ShoppingListKeyboard;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListItemViewModel;

/**
 * Adds an item to a shopping list. An empty name is refused with a message under the field; the
 * keyboard's done key saves, and the screen closes once the item is saved.
 */
public class NewShoppingListItemFragment extends BaseFragment {
    public static final int DEFAULT_INT = 0;

    public NewShoppingListItemViewModel viewModel;
    public NewShoppingListItemBinding binding;
    public final ShoppingListKeyboard keyboardHelper = new ShoppingListKeyboard();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewShoppingListItemFragmentArgs args = NewShoppingListItemFragmentArgs.fromBundle(requireArguments());
        viewModel = new ViewModelProvider(this, injectedViewModelFactory()).get(NewShoppingListItemViewModel.class);
        viewModel.listId = args.getShoppingListId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NewShoppingListItemBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setUiState(viewModel.fields);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.inputText.setOnEditorActionListener(new ShoppingListItemEditorListener(this));
        // The binding's own click handling is set up first, so the save listener below stays.
        binding.executePendingBindings();
        binding.saveButton.setOnClickListener(v -> save());
        // A false value shows the "can't be empty" message.
        viewModel.canSave.observe(getViewLifecycleOwner(), new UnitObserver(this, 3));
        final ActionRouter keyboardHider = new ActionRouter(this, 3);
        viewModel.closeEvent.observe(getViewLifecycleOwner(), new EventObserver<Boolean>(close -> {
            keyboardHider.onEvent(close);
            if (close) {
                // The list the item went into shows it once it is back (ShoppingListFragment).
                getParentFragmentManager().setFragmentResult(ShoppingListFragment.ITEM_SAVED, Bundle.EMPTY);
                injectedNavigation().popBackStack(getView());
            }
        }));
    }

    public ShoppingListKeyboard getKeyboardHelper() {
        return keyboardHelper;
    }

    /** Saves the typed name as a new item of the list; an empty name is refused. */
    public final void save() {
        CharSequence typed = binding.inputText.getText();
        if (typed != null) {
            viewModel.fields.name = typed.toString().trim();
        }
        viewModel.saveItem();
    }
}
