package co.torravel.nutrium.shoppinglist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.dao.entity.ShoppingListItem;
import app.databinding.EditShoppingListItemBinding;
import app.event.Event;
import app.event.EventObserver;
import app.measurement.chart.FragmentChangeObserver;
import app.notifications.CallbackDispatcher;
import app.orders.ui.LiveDataObserver;
import app.shoppinglist.EditShoppingListItemFragmentArgs;
import app.shoppinglist.ShoppingListKeyboard;

import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListItemViewModel;

import hq.SearchUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Edits or deletes one item of a shopping list. The item is read from the device's store; an empty
 * name is refused with a message under the field, and the screen closes once the item is saved or
 * deleted.
 */
public class EditShoppingListItemFragment extends BaseFragment {
    public static final int DEFAULT_INT = 0;
    public static final int REQUEST_CODE = 0;

    public EditShoppingListItemViewModel viewModel;
    public EditShoppingListItemBinding binding;
    public long shoppingListItemId;
    public final ShoppingListKeyboard keyboardHelper = new ShoppingListKeyboard();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shoppingListItemId = EditShoppingListItemFragmentArgs.fromBundle(requireArguments()).getShoppingListItemId();
        viewModel = new ViewModelProvider(this, injectedViewModelFactory()).get(EditShoppingListItemViewModel.class);
        if (viewModel.itemUpdate.getValue() == null) {
            loadItem();
        }
    }

    /** Reads the item once; it reaches the fields through itemUpdate. */
    public final void loadItem() {
        viewModel.loading.postValue(true);
        disposables.add(viewModel.itemRepository.observeItem(shoppingListItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> viewModel.loading.postValue(false))
                .subscribe(viewModel.itemUpdate::setValue, this::showError));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditShoppingListItemBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setListener(viewModel.fields);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's own click handling is set up first, so the listeners below stay.
        binding.executePendingBindings();
        binding.deleteButton.setOnClickListener(v -> delete());
        binding.saveButton.setOnClickListener(v -> save());
        binding.nameInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // 6 is the "done" IME action
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            save();
            return true;
        });
        viewModel.itemUpdate.observe(getViewLifecycleOwner(), this::showItem);
        // A false value shows the "can't be empty" message.
        viewModel.canSave.observe(getViewLifecycleOwner(), new FragmentChangeObserver(this, 3));
        viewModel.loading.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 2));
        final CallbackDispatcher keyboardHider = new CallbackDispatcher(this, 10);
        viewModel.closeEvent.observe(getViewLifecycleOwner(), new EventObserver<Boolean>(close -> {
            keyboardHider.onEvent(close);
            if (close) {
                // The open list shows the item as it now stands (ShoppingListFragment).
                getParentFragmentManager().setFragmentResult(ShoppingListFragment.ITEM_SAVED, Bundle.EMPTY);
                injectedNavigation().popBackStack(getView());
            }
        }));
    }

    /**
     * Puts the item's name, meals served and quantity into the fields the first time it is shown;
     * the meals and quantity inputs (with the plan's ranges as hints) show for automatic items.
     */
    public final void showItem(ShoppingListItem item) {
        if (item == null || viewModel.fields.dirty) {
            return;
        }
        EditShoppingListItemViewModel.QuantityFields form = viewModel.fields;
        form.name = item.displayName();
        form.count = item.sortOrder;
        form.formattedCount = item.sortOrder == null ? "" : form.numberFormat.format(item.sortOrder);
        form.amount = item.weight;
        form.formattedAmount = item.weight == null ? "" : form.numberFormat.format(item.weight);
        viewModel.errorVisible.setValue(item.isAutomatic());
        form.notifyChange();
    }

    /**
     * Stores the edited name, meals served and quantity of the item (as the binding's watchers keep
     * them in the form) for the signed-in patient; an empty name is refused.
     */
    public final void save() {
        final ShoppingListItem item = viewModel.itemUpdate.getValue();
        EditShoppingListItemViewModel.QuantityFields form = viewModel.fields;
        final String name = SearchUtils.normalize(form.name);
        boolean valid = SearchUtils.hasText(name);
        viewModel.canSave.setValue(valid);
        if (!valid || item == null) {
            return;
        }
        item.customName = name;
        item.sortOrder = form.count;
        item.weight = form.amount;
        run(viewModel.repository.getCurrentId().toSingle()
                .flatMap(patientId -> viewModel.itemRepository.updateItem(patientId, item)));
    }

    /** Removes the item from the signed-in patient's list. */
    public final void delete() {
        ShoppingListItem item = viewModel.itemUpdate.getValue();
        if (item != null) {
            run(viewModel.repository.getCurrentId().toSingle()
                    .flatMap(patientId -> viewModel.itemRepository.deleteItem(patientId, item)));
        }
    }

    /** Runs a change of the item and closes the screen once it is done. */
    public final void run(Single<ShoppingListItem> change) {
        viewModel.loading.setValue(true);
        disposables.add(change
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updated -> {
                    viewModel.loading.setValue(false);
                    viewModel.closeEvent.setValue(new Event<>(Boolean.TRUE));
                }, error -> {
                    viewModel.loading.setValue(false);
                    showError(error);
                }));
    }

    public ShoppingListKeyboard getKeyboardHelper() {
        return keyboardHelper;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
