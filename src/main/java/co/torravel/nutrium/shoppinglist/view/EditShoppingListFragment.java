/*
 * Edits a shopping list's name on one screen. onCreate takes the list id from the navigation
 * arguments and puts it on the view model. onViewCreated wires the save button, observes the
 * validity, saving and close state, and reads the stored list once to fill the field. save()
 * checks the name, then renames the list for the current patient. Success raises closeEvent, whose
 * observer pops the back stack. All subscriptions go into one CompositeDisposable that onDestroy
 * clears.
 */
package co.torravel.nutrium.shoppinglist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.callbacks3.PatientDashboardObserver;
import app.callbacks3.ViewObserver;
import app.databinding.EditShoppingListBinding;
import app.event.EventObserver;
import app.event.Event;
import app.shoppinglist.EditShoppingListFragmentArgs;

import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel;

import hq.SearchUtils;

import shoppinglistrepository.ShoppingListResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Renames a shopping list. An empty name is refused with a message under the field; the screen
 * closes once the list is saved.
 */
public class EditShoppingListFragment extends BaseFragment {
    public static final int DEFAULT_INT = 0;

    public EditShoppingListViewModel viewModel;
    public EditShoppingListBinding binding;
    /**
     * Holds the stored-list read and the rename subscriptions, so onDestroy can dispose whichever
     * are still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditShoppingListFragmentArgs args = EditShoppingListFragmentArgs.fromBundle(requireArguments());
        viewModel = new ViewModelProvider(this, injectedViewModelFactory()).get(EditShoppingListViewModel.class);
        // Set on every onCreate from the arguments, so a recreated fragment whose view model was
        // kept still carries the id.
        viewModel.listId = args.getShoppingListId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditShoppingListBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // The name field object is the binding's click handler.
        binding.setClickHandler(viewModel.nameField);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's own click handling is set up first, so the save listener below stays.
        binding.executePendingBindings();
        binding.saveButton.setOnClickListener(v -> save());
        // A false value shows the "can't be empty" message.
        viewModel.nameValid.observe(getViewLifecycleOwner(), new PatientDashboardObserver(this, 2));
        viewModel.saving.observe(getViewLifecycleOwner(), new ViewObserver(this, 4));
        // The stored list is read once: the form starts with its current name.
        if (viewModel.shoppingList == null && viewModel.listId != null) {
            disposables.add(viewModel.listRepository.getLocalList(viewModel.listId)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result instanceof ShoppingListResult.ShoppingListLoaded) {
                            viewModel.shoppingList = ((ShoppingListResult.ShoppingListLoaded) result).list;
                            // A name already in the field (null means none yet) is kept, so the
                            // loaded description never overwrites it.
                            if (viewModel.nameField.name == null) {
                                viewModel.nameField.setName(viewModel.shoppingList.description);
                            }
                        }
                    }, this::showError));
        }
        viewModel.closeEvent.observe(getViewLifecycleOwner(), new EventObserver<Boolean>(close -> {
            if (close) {
                injectedNavigation().popBackStack(getView());
            }
        }));
    }

    /** Renames the list on the server and in the store; an empty name is refused. */
    public final void save() {
        CharSequence typed = binding.inputField.getText();
        // The input's text comes first and is trimmed, so "  Milk " is saved as "Milk" and
        // all-space input becomes "" and is refused. The field's stored name is used only when the
        // input has no text object.
        final String name = typed != null ? typed.toString().trim() : viewModel.nameField.name;
        boolean valid = SearchUtils.hasText(name);
        // Set on every attempt, so a valid name replaces an earlier false.
        viewModel.nameValid.setValue(valid);
        if (!valid || viewModel.listId == null) {
            return;
        }
        // The null check above keeps this unboxing from throwing, and the final local can be
        // captured by the lambdas.
        final long listId = viewModel.listId;
        // Stays true until the success or error branch resets it.
        viewModel.saving.setValue(true);
        disposables.add(viewModel.repository.getPatientId()
                .flatMap(patientId -> viewModel.listRepository.renameList(patientId, listId, name))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    viewModel.saving.setValue(false);
                    // Closing goes through closeEvent, so the back-stack pop happens in the
                    // observer set up in onViewCreated.
                    viewModel.closeEvent.setValue(new Event<>(Boolean.TRUE));
                }, error -> {
                    viewModel.saving.setValue(false);
                    showError(error);
                }));
    }

    @Override
    public void onDestroy() {
        // Disposes any load or rename still running, so its callbacks don't reach a destroyed
        // fragment.
        disposables.clear();
        super.onDestroy();
    }
}
