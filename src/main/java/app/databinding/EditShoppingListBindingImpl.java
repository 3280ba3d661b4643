/*
 * Binds the shopping-list edit screen. The name field is kept in sync both ways with the click
 * handler's name, and the view model's saving LiveData swaps the form and save button for a
 * shimmer loading view. Tapping save starts the save through the view model. Setters and change
 * callbacks only set dirty bits under the lock and request a rebind; executeBindings then reads
 * the bits and updates only the affected views. The handler is observed as local field 0 and the
 * saving LiveData as local field 1, which is how onFieldChange picks the bit to set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import actions.ViewModelAction;

import adapters.TextBindingAdapter;

import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel;

import consumers.ViewModelConsumer;

import errors.ExceptionUtils;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Objects;

import reactive.ReactiveSource;

import rxsupport.WrappedSource;

import hq.SearchUtils;

import view.listeners.ClickListener;

public final class EditShoppingListBindingImpl extends EditShoppingListBinding implements ClickListener.Callback {
  /**
   * Bits: 0x1 handler replaced or fully changed, 0x2 saving value changed, 0x4 view model
   * replaced, 0x8 handler field 24 changed, 0x10 full rebind. The higher bits set in
   * executeBindings only go into its local copy.
   */
  public long dirtyFlags = -1L;

  public final ClickListener callback;

  /**
   * Inverse side of the name binding: on each text change it copies the field's text into the
   * current handler, and it does nothing while no handler is set.
   */
  public InverseBindingListener nameChangedListener;

  public EditShoppingListBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private EditShoppingListBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, ((com.google.android.material.textfield.TextInputEditText) bindings[3]), ((com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]), ((com.facebook.shimmer.ShimmerFrameLayout) bindings[1]), ((com.google.android.material.textfield.TextInputLayout) bindings[2]) );
    this.inputField.setTag(null);
    this.saveButton.setTag(null);
    this.loadingView.setTag(null);
    this.inputLayout.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    if ((bindings[5] != null)) {
      LegacyAdapter.fromRootView(((android.view.View) bindings[5]));
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.nameChangedListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
        // Inverse of handler.name
        //         is handler.setName((java.lang.String) text of inputField)
        java.lang.String inputFieldGetText = TextBindingAdapter.getText(inputField);
        // handler
        EditShoppingListViewModel.EditShoppingListHandler handler = EditShoppingListBindingImpl.this.mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != null;
        if (handlerJavaLangObjectNull) {
          handler.setName(inputFieldGetText);
        }
      }
    };
    // A single listener object, created with source id 1, is attached to the save button;
    // onItemClick does not use the id.
    this.callback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  private boolean onChangeHandler(EditShoppingListViewModel.EditShoppingListHandler Handler, int fieldId) {
    // Field id 0 means every property of the handler changed, so it is treated like a new handler
    // (0x1). Id 24 sets 0x8, which also makes executeBindings reread the name.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 24) {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelSaving(LiveData<Boolean> ViewModelSaving, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHandler((EditShoppingListViewModel.EditShoppingListHandler) object, fieldId);
      case 1 :
        return onChangeViewModelSaving((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot then clear, so changes made while binding schedule another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelSavingViewVISIBLEViewGONE = 0;
    java.lang.Boolean viewModelSavingGetValue = null;
    java.lang.Boolean viewModelSaving = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSaving1 = null;
    co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel viewModel = this.mViewModel;
    boolean viewModelSaving3 = false;
    int viewModelSavingViewGONEViewVISIBLE = 0;
    java.lang.String name = null;
    EditShoppingListViewModel.EditShoppingListHandler handler = this.mHandler;

    // Mask 0x16 covers the saving value, a new view model and a full rebind. Re-registering here
    // moves the observation to the current view model's saving LiveData, or drops it when the view
    // model is null.
    if ((dirtyFlags & 0x16L) != 0) {



        if (viewModel != null) {
          // read viewModel.saving
          viewModelSaving1 = viewModel.saving;
        }
        updateLiveDataRegistration(1, viewModelSaving1);


        if (viewModelSaving1 != null) {
          // read viewModel.saving.getValue()
          viewModelSavingGetValue = viewModelSaving1.getValue();
        }
        // read ViewModel.saving.getValue().booleanValue()
        viewModelSaving = viewModelSavingGetValue;
        // read ViewModel.saving.getValue().booleanValue()
        viewModelSaving3 = ViewDataBinding.safeUnbox(viewModelSaving);
        if((dirtyFlags & 0x16L) != 0) {
          if(viewModelSaving3) {
              dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
          }
        }
        // Saving true: the save button and input layout become GONE (8) and the loading view
        // VISIBLE (0). Saving false gives the reverse.
        if((dirtyFlags & 0x16L) != 0) {
          if(viewModelSaving3) {
                  viewModelSavingViewGONEViewVISIBLE = 8;
          }
          else {
                  viewModelSavingViewGONEViewVISIBLE = 0;
          }
        }
        if((dirtyFlags & 0x16L) != 0) {
          if(viewModelSaving3) {
            viewModelSavingViewVISIBLEViewGONE = 0;
          }
          else {
            viewModelSavingViewVISIBLEViewGONE = 8;
          }
        }
    }
    // batch finished

    if ((dirtyFlags & 0x19L) != 0) {

          if (handler != null) {
            // read handler.name
            name = handler.name;
          }
    }


    // Mask 0x19 (0x1 | 0x8 | 0x10) pushes the handler's name into the field; with no handler the
    // field receives null.
    if ((dirtyFlags & 0x19L) != 0) {
      // api target 1

      TextBindingAdapter.setText(this.inputField, name);
    }

    // The text watcher and click listener are attached only on a full rebind, since neither object
    // changes after construction.
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      TextBindingAdapter.setTextWatcher(this.inputField, nameChangedListener);
      this.saveButton.setOnClickListener(callback);
    }




    if((dirtyFlags & 0x16L) != 0) {
      // api target 1

      this.saveButton.setVisibility(viewModelSavingViewGONEViewVISIBLE);
      this.loadingView.setVisibility(viewModelSavingViewVISIBLEViewGONE);
      this.inputLayout.setVisibility(viewModelSavingViewGONEViewVISIBLE);
    }
  }

  @Override
  public final void setViewModel(EditShoppingListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(38);
    requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId
) {
    // localize variables for thread safety
    // viewModel
    EditShoppingListViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != null;
    // Saving starts only with a view model, a loaded shopping list and a non-blank name in the
    // view model's own handler, not the handler set on this binding. Otherwise the tap does
    // nothing.
    if (viewModelJavaLangObjectNull && viewModel.shoppingList != null
        && SearchUtils.isNotBlank(viewModel.handler.name)) {
      // postValue delivers true later on the main thread, where the saving observer switches the
      // screen to the loading view.
      viewModel.saving.postValue(Boolean.TRUE);
      CompositeDisposable disposables = viewModel.disposables;
      ReactiveSource source = new ReactiveSource<>(viewModel.repository.load());
      ViewModelAction onFinished = new ViewModelAction(viewModel, 10);
      Objects.requireNonNull(source);
      ViewModelConsumer onSaved = new ViewModelConsumer(viewModel, 7);
      // RxJava's missing-error consumer is used, so a failed load goes to RxJavaPlugins.onError
      // rather than to a handler of its own.
      Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
      ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSaved, onError);
      Objects.requireNonNull(observer, "observer is null");
      // Subscribing follows RxJava's subscribe contract: a NullPointerException passes through
      // unchanged, and any other throwable is rethrown wrapped in one.
      try {
        source.subscribeActual(new WrappedSource.WrappingObserver<>(observer, onFinished));
      } catch (NullPointerException e) {
        throw e;
      } catch (Throwable e) {
        throw ExceptionUtils.toNullPointerException(e, "subscribeActual failed", e);
      }
      // Adding the observer to the view model's disposables lets disposing them cancel an
      // unfinished save.
      disposables.add(observer);
    }
  }
  @Override
  public final void setClickHandler(EditShoppingListViewModel.EditShoppingListHandler ClickHandler) {
    // Moves the local field 0 observation to the new handler, so its property changes reach
    // onChangeHandler.
    updateRegistration(0, ClickHandler);
    this.mHandler = ClickHandler;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids: 38 is the view model and 29 the click handler; any other id returns false.
        if (38 == variableId) {
            setViewModel((EditShoppingListViewModel) variable);
        }
        else if (29 == variableId) {
            setClickHandler((EditShoppingListViewModel.EditShoppingListHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
