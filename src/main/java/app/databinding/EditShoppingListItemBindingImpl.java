/*
 * Connects the shopping-list item edit layout to an EditShoppingListItemViewModel and its
 * QuantityFields holder, in both directions. Three InverseBindingListeners copy edited text into
 * QuantityFields and post the save and name-validity flags to the view model's LiveData.
 * QuantityFields property changes and LiveData updates arrive through onFieldChange, which only
 * sets bits in mDirtyFlags. executeBindings later reads and clears those bits and pushes text,
 * hints and visibility into the views; on a full rebind it also attaches the text watchers and the
 * click callback. A click on the floating button checks the name, copies the edited values into
 * the current ShoppingListItem and starts a repository call, whose subscription is held by the
 * view model's CompositeDisposable.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callbacks2.ViewModelResultConsumer;
import co.torravel.ikarian.R;
import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListItemViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dao.entity.ShoppingListItem;
import errors.ExceptionUtils;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import view.listeners.ClickListener;
import observers.ConsumerObserver;
import observers.Transform;
import app.shoppinglist.provider.MultiActionFunction;
import reactive.Source;
import adapters.TextBindingAdapter;
import hq.SearchUtils;

import java.text.ParseException;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements ClickListener.Callback so that mCallback can deliver deleteButton clicks to
 * onItemClick.
 */
public final class EditShoppingListItemBindingImpl extends EditShoppingListItemBinding implements ClickListener.Callback {

    // Two-way binding: parses the edited count text back into the bound fields
    public InverseBindingListener quantityWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads nameInput, which executeBindings fills with formattedCount, so this watcher
            // owns the count value.
            String text = TextBindingAdapter.getText(EditShoppingListItemBindingImpl.this.nameInput);
            EditShoppingListItemViewModel.QuantityFields item = EditShoppingListItemBindingImpl.this.listener;
            boolean hasValue = true;
            // When the text already equals formattedCount, such as text that executeBindings wrote
            // from the same value, it is not processed again; with no listener set, edits are
            // dropped.
            if (item != null && !Objects.equals(text, item.formattedCount)) {
                item.formattedCount = text;
                try {
                    // Commas become dots before parsing, so "2,5" reaches the parser as "2.5"; a
                    // parsed 2.5 then narrows to 2 through intValue().
                    int intValue = item.numberFormat.parse(text.replaceAll(",", ".")).intValue();
                    if (!Objects.equals(Integer.valueOf(intValue), item.count)) {
                        item.count = intValue;
                    }
                } catch (ParseException e) {
                    // Text that fails to parse clears count only when it is blank; non-blank text
                    // that fails to parse keeps the previous count.
                    if (SearchUtils.isBlank(text) && item.count != null) {
                        item.count = null;
                    }
                }
                // Save is offered while count or amount holds a number; for example, count 2 with
                // amount null posts true, and both null posts false.
                item.viewModel.saveVisible.postValue(item.count == null && item.amount == null ? false : hasValue);
                // Property id 6 reaches onChangeListener through the registration made in
                // setListener and sets dirty bit 0x80, which re-runs the count text binding.
                item.notifyPropertyChanged(6);
            }
        }
    };

    // Two-way binding: parses the edited amount text back into the bound fields
    public InverseBindingListener weightWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads quantityInput, which executeBindings fills with formattedAmount.
            String text = TextBindingAdapter.getText(EditShoppingListItemBindingImpl.this.quantityInput);
            EditShoppingListItemViewModel.QuantityFields item = EditShoppingListItemBindingImpl.this.listener;
            boolean hasValue = true;
            if (item != null && !Objects.equals(text, item.formattedAmount)) {
                item.formattedAmount = text;
                try {
                    // Uses the same comma-to-dot handling as the count but keeps the full double,
                    // so "0,75" becomes "0.75" and gives amount 0.75.
                    double doubleValue = item.numberFormat.parse(text.replaceAll(",", ".")).doubleValue();
                    if (!Objects.equals(Double.valueOf(doubleValue), item.amount)) {
                        item.amount = doubleValue;
                    }
                } catch (ParseException e) {
                    if (SearchUtils.isBlank(text) && item.amount != null) {
                        item.amount = null;
                    }
                }
                item.viewModel.saveVisible.postValue(item.count == null && item.amount == null ? false : hasValue);
                // Id 7 maps to dirty bit 0x100, which re-runs the amount text binding.
                item.notifyPropertyChanged(7);
            }
        }
    };

    // Two-way binding: stores the edited name and revalidates it
    public InverseBindingListener noteWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads noteInput, which executeBindings fills with the item name.
            String text = TextBindingAdapter.getText(EditShoppingListItemBindingImpl.this.noteInput);
            EditShoppingListItemViewModel.QuantityFields item = EditShoppingListItemBindingImpl.this.listener;
            boolean isValid = true;
            // The raw text is compared with normalizedName, not name; when the two already match,
            // the name fields are left unchanged.
            if (item != null && !Objects.equals(text, item.normalizedName)) {
                item.name = text;
                String normalized = item.normalizedName = SearchUtils.normalize(text);
                // nameValid goes false only when a name is required and the normalized text is
                // blank; every other edit posts true.
                item.viewModel.nameValid.postValue(item.nameRequired && !SearchUtils.isNotBlank(normalized) ? false : isValid);
                // Id 24 maps to dirty bit 0x40, which re-runs the name text binding.
                item.notifyPropertyChanged(24);
            }
        }
    };

    /**
     * Pending-update bits: 0x1 listener, 0x2 itemUpdate, 0x4 errorVisible, 0x8 loading, 0x10
     * saveVisible, 0x20 viewModel, 0x40 name, 0x80 count, 0x100 amount, 0x200 full rebind. Higher
     * bits are set inside executeBindings to record which side of a boolean was taken. The initial
     * -1 is replaced with 0x200 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Calls onItemClick with id 1; it is attached to deleteButton during a full rebind.
     */
    public final ClickListener mCallback;

    public EditShoppingListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 is the root ConstraintLayout, slots 1 to 8 are the views passed to the
        // superclass, and slot 9 is an optional error layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private EditShoppingListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (TextInputEditText) bindings[5],
            (TextInputEditText) bindings[7],
            (TextInputEditText) bindings[3],
            (FloatingActionButton) bindings[8],
            (ShimmerFrameLayout) bindings[1],
            (TextInputLayout) bindings[4],
            (TextInputLayout) bindings[6],
            (TextInputLayout) bindings[2]);
        // The tags only served to locate the views during mapBindings, so they are cleared here.
        this.nameInput.setTag(null);
        this.quantityInput.setTag(null);
        this.noteInput.setTag(null);
        this.deleteButton.setTag(null);
        this.shimmerLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.quantityLayout.setTag(null);
        this.noteLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 9 is null when the inflated layout has no such view; LegacyAdapter.fromRootView
        // runs only when the view exists.
        Object errorLayout = bindings[9];
        boolean errorLayoutNotNull = (errorLayout != null);
        if (errorLayoutNotNull) {
            LegacyAdapter.fromRootView((View) errorLayout);
        }

        // Storing this binding under the dataBinding tag lets the library find it again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback = new ClickListener(this, 1);
        // Sets the full-rebind bit 0x200 and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Dispatches a change by local field id: 0 is the QuantityFields listener, and 1 to 4 are the
     * view model's itemUpdate, errorVisible, loading and saveVisible LiveData. A true result means
     * a dirty bit was set and a rebind is needed; unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 -> {
                return onChangeListener((EditShoppingListItemViewModel.QuantityFields) object, fieldId);
            }
            case 1 -> {
                return onChangeItemUpdate((LiveData<ShoppingListItem>) object, fieldId);
            }
            case 2 -> {
                return onChangeErrorVisible((LiveData<Boolean>) object, fieldId);
            }
            case 3 -> {
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            }
            case 4 -> {
                return onChangeSaveVisible((LiveData<Boolean>) object, fieldId);
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Moves the slot-0 registration to the new holder so its later property changes reach
     * onChangeListener, then sets 0x1, announces property 30 and schedules a rebind. With null,
     * the next pass writes null into the three text fields.
     */
    @Override
    public final void setListener(EditShoppingListItemViewModel.QuantityFields item) {
        updateRegistration(0, item);
        this.listener = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Stores the view model and sets 0x20. Its LiveData is registered inside executeBindings
     * instead: slots 2 to 4 whenever their groups are dirty, and slot 1 only when saveVisible
     * reads false.
     */
    @Override
    public final void setViewModel(EditShoppingListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Nothing happens when viewModel or the itemUpdate value is null, or when a required name
     * normalizes to blank. Otherwise loading is posted true before the save starts, and the
     * loading binding then hides the button.
     */
    @Override
    public final void onItemClick(int param) {
        EditShoppingListItemViewModel vm = this.viewModel;
        boolean modelNotNull = (vm != null);
        if (modelNotNull) {
            ShoppingListItem value = vm.itemUpdate.getValue();
            if (value != null) {
                EditShoppingListItemViewModel.QuantityFields fields = vm.quantityFields;
                if (!(fields.nameRequired && !SearchUtils.isNotBlank(fields.normalizedName))) {
                    vm.loading.postValue(Boolean.TRUE);
                    EditShoppingListItemViewModel.QuantityFields current = vm.quantityFields;
                    // The edited values overwrite the held ShoppingListItem in place: the
                    // normalized name goes into customName, count into sortOrder and amount into
                    // weight.
                    value.customName = current.normalizedName;
                    value.sortOrder = current.count;
                    value.weight = current.amount;
                    CompositeDisposable disposables = vm.disposables;
                    // Builds the chain by hand: repository.load() is wrapped in Source, mapped by
                    // a MultiActionFunction over the view model and the updated item, and observed
                    // by a ConsumerObserver made from a ViewModelResultConsumer and an empty
                    // consumer.
                    Source source = new Source<>(vm.repository.load());
                    MultiActionFunction function = new MultiActionFunction(vm, value, 0);
                    ViewModelResultConsumer onError = new ViewModelResultConsumer(vm, 4);
                    Consumer<Object> noOp = Functions.emptyConsumer();
                    ConsumerObserver observer = new ConsumerObserver<>(onError, noOp);
                    Objects.requireNonNull(observer, "observer is null");
                    // subscribeActual is called directly; a NullPointerException propagates
                    // unchanged, and any other throwable is rethrown through ExceptionUtils.wrap.
                    try {
                        source.subscribeActual(new Transform.TransformObserver<>(observer, function));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw ExceptionUtils.wrap(e, "subscribeActual failed", e);
                    }
                    // Adding the observer to the view model's CompositeDisposable ties the request
                    // to it, so disposing that container cancels a pending save.
                    disposables.add(observer);
                }
            }
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, computes values only for the bit groups
     * present, and writes only the views in dirty groups. Changes that arrive during the pass set
     * fresh bits and request another pass.
     */
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EditShoppingListItemViewModel.QuantityFields item = this.listener;
        EditShoppingListItemViewModel viewModel = this.viewModel;

        String formattedAmount = null;
        String formattedCount = null;
        String itemName = null;
        String nameInputHint = null;
        String quantityInputHint = null;
        boolean errorVisibleBoolean = false;
        boolean saveVisibleBoolean = false;
        boolean dynamicLoading = false;
        int deleteButtonVisibility = View.VISIBLE;
        int shimmerVisibility = View.VISIBLE;
        Boolean loadingGetValue = null;
        ShoppingListItem itemUpdateGetValue = null;
        LiveData<Boolean> errorVisible = null;
        LiveData<Boolean> loading = null;
        LiveData<Boolean> saveVisible = null;
        LiveData<ShoppingListItem> itemUpdate = null;

        // 0x3C1 covers the listener, name, count, amount and full-rebind bits. Each sub-mask adds
        // one field bit to 0x201, so a count edit (0x80) re-reads only formattedCount.
        if ((mDirtyFlags & 0x3C1L) != 0) {
            if (((mDirtyFlags & 0x301L) != 0) && item != null) {
                item.refreshFormats();
                formattedAmount = item.formattedAmount;
            }
            if (((mDirtyFlags & 0x281L) != 0) && item != null) {
                item.refreshFormats();
                formattedCount = item.formattedCount;
            }
            if (((mDirtyFlags & 0x241L) != 0) && item != null) {
                itemName = item.name;
            }
        }

        // 0x23E covers the view model and its LiveData bits. Each LiveData is re-registered in its
        // slot when its group is dirty, so a new view model moves observation to its own LiveData
        // and a null view model clears those slots.
        if ((mDirtyFlags & 0x23EL) != 0) {
            if ((mDirtyFlags & 0x22CL) != 0) {
                errorVisible = (viewModel != null) ? viewModel.errorVisible : null;
                updateLiveDataRegistration(2, errorVisible);
                // safeUnbox turns a null value into false, so an unset LiveData counts as false.
                errorVisibleBoolean = safeUnbox(errorVisible != null ? errorVisible.getValue() : null);
                if ((mDirtyFlags & 0x22CL) != 0) {
                    // Bit 0x2000 records errorVisible as true and gates the second loading read
                    // below; 0x1000 records false.
                    mDirtyFlags |= (errorVisibleBoolean) ? 0x2000L : 0x1000L;
                }
            }

            if ((mDirtyFlags & 0x228L) != 0) {
                loading = (viewModel != null) ? viewModel.loading : null;
                updateLiveDataRegistration(3, loading);
                if (loading != null) loadingGetValue = loading.getValue();
                boolean loadingBoolean = safeUnbox(loadingGetValue);
                if ((mDirtyFlags & 0x228L) != 0) {
                    mDirtyFlags |= (loadingBoolean) ? 0x20000L : 0x10000L;
                    mDirtyFlags |= (loadingBoolean) ? 0x800L : 0x400L;
                }
                // While loading, the button and the note layout are GONE and the shimmer is
                // VISIBLE; otherwise it is the reverse.
                deleteButtonVisibility = loadingBoolean ? View.GONE : View.VISIBLE;
                shimmerVisibility = loadingBoolean ? View.VISIBLE : View.GONE;
            }

            if ((mDirtyFlags & 0x232L) != 0) {
                saveVisible = (viewModel != null) ? viewModel.saveVisible : null;
                updateLiveDataRegistration(4, saveVisible);
                // saveVisible true sets 0x8000 and 0x80000, and false sets 0x4000 and 0x40000;
                // only the false bits feed the hint block below.
                saveVisibleBoolean = safeUnbox(saveVisible != null ? saveVisible.getValue() : null);
                if ((mDirtyFlags & 0x232L) != 0) {
                    mDirtyFlags |= (saveVisibleBoolean) ? 0x80000L : 0x40000L;
                    mDirtyFlags |= (saveVisibleBoolean) ? 0x8000L : 0x4000L;
                }
            }
        }

        // Hints are built from itemUpdate only when saveVisible was false in this pass and the
        // item's isAutomatic() is true; this is also the only path that registers slot 1.
        if ((mDirtyFlags & 0x44000L) != 0) {
            itemUpdate = (viewModel != null) ? viewModel.itemUpdate : null;
            updateLiveDataRegistration(1, itemUpdate);
            if (itemUpdate != null) itemUpdateGetValue = itemUpdate.getValue();
            if ((mDirtyFlags & 0x4000L) != 0 && itemUpdateGetValue != null && itemUpdateGetValue.isAutomatic()) {
                // Equal bounds give one number, so min 3 and max 3 give "3"; min 2 and max 5 give
                // "2 - 5", formatted in the default locale.
                nameInputHint = itemUpdateGetValue.maxQuantity
                    .equals(itemUpdateGetValue.minQuantity)
                    ? String.format(Locale.getDefault(), "%d", itemUpdateGetValue.maxQuantity)
                    : String.format(Locale.getDefault(), "%d - %d", itemUpdateGetValue.minQuantity, itemUpdateGetValue.maxQuantity);
            }
            if ((mDirtyFlags & 0x40000L) != 0) {
                Context context = getRoot().getContext();
                if (itemUpdateGetValue != null && itemUpdateGetValue.isAutomatic()) {
                    // Equal price and unitPrice select the single-value string with unitPrice;
                    // otherwise the range string receives price, then unitPrice.
                    quantityInputHint = itemUpdateGetValue.unitPrice.equals(itemUpdateGetValue.price)
                        ? context.getResources().getString(R.string.model_shopping_list_item_quantity_in_grams, itemUpdateGetValue.unitPrice)
                        : context.getResources().getString(R.string.model_shopping_list_item_range_quantity_in_grams, itemUpdateGetValue.price, itemUpdateGetValue.unitPrice);
                }
            }
        }

        boolean dynamicLoadingNegation = false;
        // loading is read again here only when errorVisible was true; with errorVisible false,
        // dynamicLoadingNegation stays false and the layouts below are hidden.
        if ((mDirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) loading = viewModel.loading;
            updateLiveDataRegistration(3, loading);
            if (loading != null) loadingGetValue = loading.getValue();
            boolean loadingNotNull = (loadingGetValue != null);
            boolean loadingBool = loadingNotNull ? loadingGetValue : false;
            dynamicLoadingNegation = !loadingBool;
            if ((mDirtyFlags & 0x228L) != 0) {
                mDirtyFlags |= (loadingBool) ? 0x20000L : 0x10000L;
                mDirtyFlags |= (loadingBool) ? 0x800L : 0x400L;
            }
        }

        int dynamicLoadingInt = View.VISIBLE;
        if ((mDirtyFlags & 0x22CL) != 0) {
            // nameLayout and quantityLayout are shown only when errorVisible is true and loading
            // is false; errorVisible true with loading true gives GONE.
            dynamicLoading = dynamicLoadingNegation && errorVisibleBoolean;
            if ((mDirtyFlags & 0x22CL) != 0) {
                mDirtyFlags |= (dynamicLoading) ? 0x200000L : 0x100000L;
            }
            dynamicLoadingInt = dynamicLoading ? View.VISIBLE : View.GONE;
        }

        // With saveVisible true, both hints become empty; with it false, they keep the itemUpdate
        // text, or null when the item is missing or not automatic.
        if ((mDirtyFlags & 0x232L) != 0) {
            if (saveVisibleBoolean) {
                nameInputHint = "";
            }
            if (saveVisibleBoolean) {
                quantityInputHint = "";
            }
        } else {
            quantityInputHint = null;
            nameInputHint = null;
        }

        if ((mDirtyFlags & 0x232L) != 0) {
            this.nameInput.setHint(nameInputHint);
            this.quantityInput.setHint(quantityInputHint);
        }
        // nameInput shows formattedCount, quantityInput shows formattedAmount and noteInput shows
        // the item name; the inverse watchers read the same views back.
        if ((mDirtyFlags & 0x281L) != 0) {
            TextBindingAdapter.setText(this.nameInput, formattedCount);
        }

        // The watchers and the click callback are attached only on a full rebind (0x200), which
        // the constructor's invalidateAll sets.
        if ((mDirtyFlags & 0x200L) != 0) {
            TextBindingAdapter.setTextWatcher(nameInput, quantityWatcher);
            TextBindingAdapter.setTextWatcher(quantityInput, weightWatcher);
            TextBindingAdapter.setTextWatcher(noteInput, noteWatcher);
            this.deleteButton.setOnClickListener(mCallback);
        }

        if ((mDirtyFlags & 0x301L) != 0) {
            TextBindingAdapter.setText(this.quantityInput, formattedAmount);
        }
        if ((mDirtyFlags & 0x241L) != 0) {
            TextBindingAdapter.setText(this.noteInput, itemName);
        }

        // noteLayout follows the delete button's visibility, so it also hides during loading.
        if ((mDirtyFlags & 0x228L) != 0) {
            this.deleteButton.setVisibility(deleteButtonVisibility);
            this.shimmerLayout.setVisibility(shimmerVisibility);
            this.noteLayout.setVisibility(deleteButtonVisibility);
        }
        if ((mDirtyFlags & 0x22CL) != 0) {
            this.nameLayout.setVisibility(dynamicLoadingInt);
            this.quantityLayout.setVisibility(dynamicLoadingInt);
        }
    }

    /**
     * Reports true while any dirty bit awaits executeBindings, including right after construction.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Field id 0 means the LiveData value changed; it sets 0x10, which rebinds the saveVisible
     * group and the hints. Other ids are ignored.
     */
    public boolean onChangeSaveVisible(LiveData<Boolean> clickListener, int bindingAdapter) {
        boolean dirtyFlags = true;
        if (bindingAdapter == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return dirtyFlags;
        }
        return false;
    }

    /**
     * Sets 0x8, which rebinds the loading visibilities and the error-layout check.
     */
    public boolean onChangeLoading(LiveData<Boolean> viewModel, int bindingAdapter) {
        boolean dirtyFlags = true;
        if (bindingAdapter == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return dirtyFlags;
        }
        return false;
    }

    /**
     * Sets 0x4, which rebinds the errorVisible group.
     */
    public boolean onChangeErrorVisible(LiveData<Boolean> viewModel, int bindingAdapter) {
        boolean dirtyFlags = true;
        if (bindingAdapter == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return dirtyFlags;
        }
        return false;
    }

    /**
     * Maps QuantityFields property ids to their own bits: 0 (the whole object) to 0x1, 24 (name)
     * to 0x40, 6 (count) to 0x80 and 7 (amount) to 0x100. These are the ids that the three
     * watchers notify.
     */
    public boolean onChangeListener(EditShoppingListItemViewModel.QuantityFields item, int bindingAdapter) {
        boolean dirtyFlags = true;
        if (bindingAdapter == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return dirtyFlags;
        } else if (bindingAdapter == 24) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return dirtyFlags;
        } else if (bindingAdapter == 6) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return dirtyFlags;
        } else if (bindingAdapter == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return dirtyFlags;
        }
        return false;
    }

    /**
     * Sets 0x2, which re-runs the saveVisible group and, through it, the hint calculation.
     */
    public boolean onChangeItemUpdate(LiveData<ShoppingListItem> item, int bindingAdapter) {
        boolean dirtyFlags = true;
        if (bindingAdapter == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return dirtyFlags;
        }
        return false;
    }

    /**
     * Replaces the pending bits with 0x200, which every top-level group mask contains, then
     * schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        super.requestRebind();
    }

    /**
     * Accepts variable id 30 as the QuantityFields listener and 38 as the view model; any other id
     * returns false. A value of the wrong type fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setListener((EditShoppingListItemViewModel.QuantityFields) variable);
        }
        else if (38 == variableId) {
            setViewModel((EditShoppingListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
