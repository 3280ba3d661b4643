/*
 * Binds the new shopping list screen to its view model: it shows either the two option cards or
 * the shimmer placeholder from the view model's loading LiveData, and it routes the template
 * card's click to loadTodayList. Setting the view model or a change in loading marks a dirty bit
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * applies them to the views. The LiveData is registered in executeBindings, and only that
 * registration makes later loading changes arrive through onFieldChange, so it must stay ahead of
 * reading the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import view.listeners.ClickListener;

public final class NewShoppingListFragmentBindingImpl extends NewShoppingListBinding implements ClickListener.Callback {

    /**
     * Gives views that have an id but no binding expression a fixed slot in the array mapBindings
     * fills: slots 5 to 9 here, out of 10 in total.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_new_shopping_list_tv_automatic_title, 5);
        sViewsWithIds.put(R.id.fragment_new_shopping_list_tv_automatic_description, 6);
        sViewsWithIds.put(R.id.fragment_new_shopping_list_rv_automatic_number_of_weeks, 7);
        sViewsWithIds.put(R.id.fragment_new_shopping_list_tv_manual_title, 8);
        sViewsWithIds.put(R.id.fragment_new_shopping_list_tv_manual_description, 9);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, so the
     * first executeBindings runs both the visibility step and the click-listener step.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener clickCallback;
    public NewShoppingListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private NewShoppingListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are the two cards, 7 the recycler view and 1 the shimmer layout; they are
        // handed to the parent constructor in the order it takes them.
        super(bindingComponent, root, (MaterialCardView) bindings[2], (MaterialCardView) bindings[3], (RecyclerView) bindings[7], (ShimmerFrameLayout) bindings[1]);
        this.createListCard.setTag(null);
        this.templateCard.setTag(null);
        this.shimmerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 4 holds an included layout; it is bound only when the inflated layout contains it,
        // and the returned binding is not kept.
        if (bindings[4] != null) {
            IncludeLayoutBinding.bind((View) bindings[4]);
        }
        // Tagging the root lets a later bind on the same view find this binding instead of
        // building another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is the only click source, and onItemClick ignores the id it receives.
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData's value, sets bit 0x1; any other property id
     * reports no change, so no rebind follows.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(NewShoppingListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }
    @Override
    public final void onItemClick(int sourceInt) {
        // Reads the field once, so the null check and the call see the same view model; a click
        // before any view model is set does nothing.
        NewShoppingListViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadTodayList();
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValue = false;
        int viewModelLoadingGetValueViewGONEViewVISIBLE = 0;
        int viewModelLoadingGetValueViewVISIBLEViewGONE = 0;
        NewShoppingListViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingGetValue1 = null;
        // Mask 7 covers bits 0x1 (loading changed), 0x2 (view model set) and 0x4 (invalidateAll);
        // any one of them recomputes visibility.
        long dirtyFlagsXDn = dirtyFlags & 7l;
        if (dirtyFlagsXDn != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            }
            // Points slot 0 at the current view model's LiveData, or clears it when there is none,
            // so onFieldChange only hears from the LiveData being shown.
            updateLiveDataRegistration(0, viewModelLoading);
            viewModelLoadingGetValue1 = (viewModelLoading != null) ? viewModelLoading.getValue() : null;
            // A missing view model, a missing LiveData or a null value all unbox to false; for
            // example, null shows both cards and hides the shimmer.
            viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue1);
            if ((dirtyFlagsXDn) != 0) {
                if (viewModelLoadingGetValue) {
                    dirtyFlags |= 0x10l | 0x40l;
                }
                else {
                    dirtyFlags |= 0x8l | 0x20l;
                }
            }
            // While loading, the cards are hidden and the shimmer is shown.
            viewModelLoadingGetValueViewGONEViewVISIBLE = ((viewModelLoadingGetValue) ? (View.GONE) : (View.VISIBLE));
            viewModelLoadingGetValueViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlagsXDn) != 0) {
            this.createListCard.setVisibility(viewModelLoadingGetValueViewGONEViewVISIBLE);
            this.templateCard.setVisibility(viewModelLoadingGetValueViewGONEViewVISIBLE);
            this.shimmerLayout.setVisibility(viewModelLoadingGetValueViewVISIBLEViewGONE);
        }
        // Only bit 0x4 attaches the click listener, so it is set after invalidateAll and not again
        // on each loading change.
        if ((dirtyFlags & 0x4l) != 0) {
            this.templateCard.setOnClickListener(this.clickCallback);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of OR-ing them, so pending bits are dropped; 0x4 alone
            // still passes mask 7, so everything is applied again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell that this layout has no such
        // variable.
        if (38 == variableId) {
            setViewModel((NewShoppingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
