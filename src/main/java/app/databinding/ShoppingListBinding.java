/*
 * Binds the shopping list fragment to its view model's three LiveData flags for loading, empty and
 * error visibility. Each flag sets the visibility of the fab, shimmer, empty text and recycler
 * view, and the empty flag also sets the container's bottom padding. Each flag owns a registration
 * slot: a change in one sets its dirty bit through onFieldChange, while setViewModel and
 * invalidateAll set higher bits that refresh all three. The fab click posts an event carrying the
 * selected list's id. The dirty mask is guarded by the instance lock and is taken and cleared at
 * the start of executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.event.Event;

import app.shoppinglist.PatientIdArgs;

import androidx.databinding.adapters.ViewBindingAdapter;

import view.listeners.ClickListener;

public final class ShoppingListBinding extends AbstractShoppingListBinding implements ClickListener.Callback {
    /**
     * The bits are 0x1 loading, 0x2 empty, 0x4 error, 0x8 view model and 0x10 full invalidation.
     * Starting at all ones keeps the binding pending until the first rebind.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout container;
    public final TextView emptyText;
    public final ClickListener mClickCallback;

    public ShoppingListBinding(DataBindingComponent bindingComponent,
                               View root) {
        // Uses six slots and no id map. The root, shimmer, empty text, recycler, fab and an
        // included layout occupy slots 0 through 5, as the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private ShoppingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FloatingActionButton) bindings[4]
                , (RecyclerView) bindings[3]
                , (ShimmerFrameLayout) bindings[1]
        );
        this.fab.setTag(null);
        this.recyclerView.setTag(null);
        this.shimmerLayout.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // included layout without id
        if (bindings[5] != null) {
            LoadingTextView.markAsBinding((View) bindings[5]);
        }
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for loading, 1 for
        // empty, 2 for error.
        switch (localFieldId) {
            case 0 :
                return gLoadingVisible((LiveData<Boolean>) variable, fieldId);
            case 1 :
                return gEmptyVisible((LiveData<Boolean>) variable, fieldId);
            case 2 :
                return gErrorVisible((LiveData<Boolean>) variable, fieldId);
        }
        return false;
    }
    private boolean gLoadingVisible(LiveData<Boolean> viewModelLoadingVisible, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the flag dirty. Returning true tells the
        // base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean gEmptyVisible(LiveData<Boolean> viewModelEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean gErrorVisible(LiveData<Boolean> viewModelErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void setViewModel(ShoppingListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 falls inside all three group masks, so a new view model re-registers and
            // re-reads every flag.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }


    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        ShoppingListViewModel viewModel = this.viewModel;
        // The click is ignored when there is no view model or no selected list. postValue delivers
        // the event to observers on the main thread.
        if (viewModel != null && viewModel.selectedList.getValue() != null) {
            long patientId = viewModel.selectedList.getValue().id;
            viewModel.itemEvent.postValue(new Event<>(new PatientIdArgs(patientId)));
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShoppingListViewModel viewModel = this.viewModel;
        float containerDimension = 0.0F;
        int shimmerVisibility = 0;
        int emptyTextVisibility = 0;
        int recyclerVisibility = 0;
        int fabVisibility = 0;

        // 0x1f covers all five input bits. Each inner mask adds one flag's bit to 0x18, the view
        // model and full invalidation bits; for example, 0x19 is the loading mask.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<Boolean> viewModelLoadingVisible = viewModel != null ? viewModel.loadingVisible : null;
                // Re-registers slot 0 against the current view model's LiveData, replacing any
                // observer on a previous one. A null view model removes the registration.
                updateLiveDataRegistration(0, viewModelLoadingVisible);
                // safeUnbox turns a null LiveData or a null value into false, so a missing view
                // model hides the shimmer and shows the fab.
                boolean loadingVisible = safeUnbox(viewModelLoadingVisible != null ? viewModelLoadingVisible.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0L) {
                    if (loadingVisible) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                }
                // For example, loadingVisible true gives fab GONE and shimmer VISIBLE, and false
                // gives the reverse.
                fabVisibility = loadingVisible ? View.GONE : View.VISIBLE;
                shimmerVisibility = loadingVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<Boolean> viewModelEmptyVisible = viewModel != null ? viewModel.emptyVisible : null;
                updateLiveDataRegistration(1, viewModelEmptyVisible);
                boolean emptyVisible = safeUnbox(viewModelEmptyVisible != null ? viewModelEmptyVisible.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (emptyVisible) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // In the empty state the container's bottom padding is the layout_2xs dimension,
                // otherwise layout_3xs; getDimension returns the value in pixels.
                if (emptyVisible) {
                    containerDimension = container.getResources().getDimension(R.dimen.layout_2xs);
                } else {
                    containerDimension = container.getResources().getDimension(R.dimen.layout_3xs);
                }
                emptyTextVisibility = emptyVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<Boolean> viewModelErrorVisible = viewModel != null ? viewModel.errorVisible : null;
                updateLiveDataRegistration(2, viewModelErrorVisible);
                boolean errorVisible = safeUnbox(viewModelErrorVisible != null ? viewModelErrorVisible.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0L) {
                    if (errorVisible) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                recyclerVisibility = errorVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Only invalidateAll sets 0x10, so the fab listener is attached on the first rebind after
        // construction.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.fab.setOnClickListener(mClickCallback);
        }
        // Setters run after all values are computed, and only for the groups whose masks match. A
        // change to the empty flag therefore leaves the fab and shimmer untouched.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.fab.setVisibility(fabVisibility);
            this.shimmerLayout.setVisibility(shimmerVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.container, containerDimension);
            this.emptyText.setVisibility(emptyTextVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the mask with 0x10, which lies in every group mask, so one pass recomputes
            // all three flags and reattaches the fab listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setViewModel((ShoppingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
