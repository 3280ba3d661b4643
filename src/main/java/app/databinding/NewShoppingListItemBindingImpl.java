/*
 * Binds a form for adding a shopping-list item to an ItemDraft (uiState) and a
 * NewShoppingListItemViewModel. Text typed into inputText flows back through mTextWatcher into the
 * draft, which updates its description and normalized name, posts whether saving is allowed and
 * notifies property 24. That notification returns through onFieldChange and rebinds the text. The
 * view model's loading LiveData swaps the input and save button for a shimmer layout, and the save
 * button calls saveItem through onItemClick.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListItemViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import view.listeners.ClickListener;
import hq.SearchUtils;

import java.util.Objects;

public final class NewShoppingListItemBindingImpl extends NewShoppingListItemBinding implements ClickListener.Callback {

    public final ClickListener mClickCallback;
    /**
     * Bits: 1 draft replaced or wholly changed, 2 loading, 4 view model replaced, 8 draft property
     * 24, 16 full invalidation. Bits 32 to 256 only record the loading branch on the local copy.
     */
    public long mDirtyFlags;

    public NewShoppingListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A null id map means every bound view is found by its tag, giving six slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private NewShoppingListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextInputEditText) bindings[3]
                , (FloatingActionButton) bindings[4]
                , (ShimmerFrameLayout) bindings[1]
                , (TextInputLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.inputText.setTag(null);
        this.saveButton.setTag(null);
        this.loadingLayout.setTag(null);
        this.inputLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 5 is touched only when the layout supplies it.
        if (bindings[5] != null) {
            LegacyAdapter.fromRootView((View) bindings[5]);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mClickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the draft registered in setUiState and slot 1 the loading LiveData registered
        // in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeUiState((NewShoppingListItemViewModel.ItemDraft) object, fieldId);
            case 1:
                return this.onChangeViewModelLoading((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUiState(NewShoppingListItemViewModel.ItemDraft uiState, int Fieldid) {

        // Field id 0 marks the whole draft (bit 1); id 24, the property the text watcher notifies,
        // marks bit 8; any other id is ignored.
        if (Fieldid != 0) {
            if (Fieldid != 24)
                return false;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> Object, int Fieldid) {
        if (Fieldid != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
    }

    @Override
    public final void setUiState(NewShoppingListItemViewModel.ItemDraft uiState) {
        // Registers the draft in slot 0 before storing it, so its property notifications reach
        // onChangeUiState.
        this.updateRegistration(0, uiState);
        this.uiState = uiState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(NewShoppingListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // 38 is the view model's variable id. Unlike the draft, the view model itself is not
        // registered; only its loading LiveData is, during executeBindings.
        this.notifyPropertyChanged(38);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int id) {
        NewShoppingListItemViewModel viewModel = this.viewModel;
        // Saving does nothing until a view model is set.
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.saveItem();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewShoppingListItemViewModel.ItemDraft uiState = this.uiState;
        NewShoppingListItemViewModel viewModel = this.viewModel;
        // 25 is bits 1, 8 and 16: the description is re-read when the draft or its property 24
        // changes, or when everything is invalidated.
        String uiStateDescription = (dirtyFlags & 25L) != 0L && uiState != null ? uiState.description : null;
        int loadingValueVISIBLE = 0;
        int shimmerVisibility;
        // 22 is bits 2, 4 and 16, the inputs of the loading state.
        long loadingDirty = dirtyFlags & 22L;
        if (loadingDirty != 0L) {
            LiveData loading = viewModel != null ? viewModel.loading : null;
            this.updateLiveDataRegistration(1, loading);
            // A missing or null loading value unboxes to false, which shows the input.
            boolean loadingValue = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            if (loadingDirty != 0L) {
                if ((loadingValue)) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE: while loading, the save button and input
            // layout hide and the shimmer shows; otherwise the reverse.
            if ((loadingValue)) {
                loadingValueVISIBLE = 8;
                shimmerVisibility = 0;
            } else {
                shimmerVisibility = 8;
                loadingValueVISIBLE = 0;
            }
        } else {
            shimmerVisibility = 0;
        }

        if ((dirtyFlags & 25L) != 0L) {
            // Writes the description back into the field; the watcher's equality check keeps this
            // write from changing the draft again.
            TextBindingAdapter.setText(this.inputText, uiStateDescription);
        }

        if ((16L & dirtyFlags) != 0L) {
            // The watcher and the click listener are attached only on a full invalidation, such as
            // the constructor's first rebind.
            TextBindingAdapter.setTextWatcher(this.inputText, this.mTextWatcher);
            this.saveButton.setOnClickListener(this.mClickCallback);
        }

        if ((dirtyFlags & 22L) != 0L) {
            this.saveButton.setVisibility(loadingValueVISIBLE);
            this.loadingLayout.setVisibility(shimmerVisibility);
            this.inputLayout.setVisibility(loadingValueVISIBLE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 alone is enough because both masks, 25 and 22, include it.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * Inverse-binding callback run when inputText changes; it does nothing without a draft.
     */
    public InverseBindingListener mTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String inputTextGetText = TextBindingAdapter.getText(NewShoppingListItemBindingImpl.this.inputText);
            NewShoppingListItemViewModel.ItemDraft uiState = NewShoppingListItemBindingImpl.this.uiState;

            if ((uiState != null ? 1 : 0) != 0) {
                // Returns when the new text equals the current description; this stops a write back to
                // the view from changing the draft again in a loop.
                boolean isNameChange = Objects.equals(inputTextGetText, uiState.description);

                if (isNameChange) {
                    return;
                }

                uiState.description = inputTextGetText;

                // Stores the normalized text as the draft's name and posts its validity to canSave
                // through postValue.
                String nameString = uiState.name = SearchUtils.normalize(inputTextGetText);

                uiState.viewModel.canSave.postValue(SearchUtils.isValid(nameString));
                // Notifying property 24 reaches onChangeUiState as bit 8, which schedules a rebind
                // of the text.
                uiState.notifyPropertyChanged(24);

            }
        }

    };

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts id 30 for the draft and 38 for the view model; any other id returns false.
        if (30 == variableId) {
            setUiState((NewShoppingListItemViewModel.ItemDraft) variable);
        }
        else if (38 == variableId) {
            setViewModel((NewShoppingListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
