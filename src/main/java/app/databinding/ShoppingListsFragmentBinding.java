/*
 * Binds the shopping-lists screen to its view model: list visibility, bottom padding, the empty
 * label and the swipe spinner follow observables on the view model, and the add button and swipe
 * gesture post events back to it. Four observed slots set bits 1, 2, 4 and 8 of dirtyFlags,
 * setViewModel sets 16 and invalidateAll sets 32. executeBindings updates each view only when its
 * mask holds one of those bits, and listeners are attached once per full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.shoppinglist.OpenNewListAction;

import androidx.databinding.adapters.ViewBindingAdapter;

import co.torravel.ikarian.R;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.event.Event;

import view.listeners.ClickListener;
import view.listeners.RefreshListener;

public final class ShoppingListsFragmentBinding extends ShoppingListsBinding implements ClickListener.Callback, RefreshListener.Host {
    public final ConstraintLayout rootLayout;
    public final TextView emptyLabel;
    public final RefreshListener refreshListener;
    public final ClickListener addClickListener;
    public long dirtyFlags = -1;

    public ShoppingListsFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // Passes no id table, so only the five tagged views fill slots 0 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private ShoppingListsFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (FloatingActionButton) bindings[4],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2]);

        addButton.setTag(null);
        recyclerView.setTag(null);
        swipeRefreshLayout.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        emptyLabel = (TextView) bindings[1];
        emptyLabel.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // onItemClick ignores the id, so 2 has no effect on which action runs.
        addClickListener = new ClickListener(this, 2);
        refreshListener = new RefreshListener(this);

        // Sets dirtyFlags to 32 so the first pass attaches listeners and reads every observable.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableBoolean isRefreshing = null;
        boolean refreshing = false;
        int emptyMessageVisibility = 0;
        float bottomSpacing = 0f;
        int listVisibility = 0;

        ShoppingListsViewModel viewModel = this.viewModel;

        // 63 covers bits 1 through 32; the masks 49, 50, 52 and 56 each add one observed slot's
        // bit to the view-model and full-invalidation bits 16 and 32.
        if ((dirtyFlags & 63L) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData<Boolean> emptyVisible = viewModel != null ? viewModel.emptyVisible : null;
                // Re-registering on each pass moves slot 0 to the current view model's LiveData.
                updateLiveDataRegistration(0, emptyVisible);
                // safeUnbox turns a missing view model or null value into false, so the recycler
                // stays GONE until emptyVisible holds true.
                boolean isEmpty = ViewDataBinding.safeUnbox(emptyVisible != null ? emptyVisible.getValue() : null);
                if ((dirtyFlags & 49) != 0) {
                    dirtyFlags = dirtyFlags | (isEmpty ? 128L : 64L);
                }
                listVisibility = isEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<Boolean> loadingVisible = viewModel != null ? viewModel.loadingVisible : null;
                updateLiveDataRegistration(1, loadingVisible);
                boolean loadingIsVisible = ViewDataBinding.safeUnbox(loadingVisible != null ? loadingVisible.getValue() : null);
                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags = dirtyFlags | (loadingIsVisible ? 2048L : 1024L);
                }
                // The empty label's visibility follows loadingVisible: VISIBLE when true, GONE
                // when false or null.
                emptyMessageVisibility = loadingIsVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData<Boolean> emptyVisible = viewModel != null ? viewModel.emptyVisible : null;
                // The same emptyVisible LiveData is also registered in slot 0, so one change marks
                // both bits 1 and 4 and updates visibility and padding together.
                updateLiveDataRegistration(2, emptyVisible);
                boolean isEmpty = ViewDataBinding.safeUnbox(emptyVisible != null ? emptyVisible.getValue() : null);
                if ((dirtyFlags & 52) != 0) {
                    dirtyFlags = dirtyFlags | (isEmpty ? 512L : 256L);
                }
                // Picks the layout_3xs dimension when emptyVisible is true, else layout_2xs, as
                // the root's bottom padding in pixels.
                bottomSpacing = rootLayout.getResources().getDimension(isEmpty ? R.dimen.layout_3xs : R.dimen.layout_2xs);
            }
            if ((dirtyFlags & 56) != 0) {
                isRefreshing = viewModel != null ? viewModel.isRefreshing : null;
                // isRefreshing is an ObservableBoolean, so it uses updateRegistration rather than
                // the LiveData variant; a null view model gives false.
                updateRegistration(3, isRefreshing);
                refreshing = isRefreshing != null ? isRefreshing.get() : false;
            }
        }

        // Listeners are set only on a full invalidation because they do not depend on the view
        // model.
        if ((dirtyFlags & 32) != 0) {
            addButton.setOnClickListener(addClickListener);
            swipeRefreshLayout.setOnRefreshListener(refreshListener);
        }

        if ((dirtyFlags & 49) != 0) {
            recyclerView.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 56) != 0) {
            // Drives the spinner from the view model, so a spinner started by a swipe clears once
            // isRefreshing turns false.
            swipeRefreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 52) != 0) {
            ViewBindingAdapter.setPaddingBottom(rootLayout, bottomSpacing);
        }
        if ((dirtyFlags & 50) != 0) {
            emptyLabel.setVisibility(emptyMessageVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations in executeBindings: 0 and 2 for emptyVisible, 1 for
        // loadingVisible, 3 for isRefreshing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmptyVisible((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelLoadingVisible((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelEmptyVisibleAgain((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmptyVisible(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingVisible(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyVisibleAgain(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The view model itself is not observed; the bit 16 set here makes the next pass re-register
     * all four slots against it.
     */
    @Override
    public void setViewModel(ShoppingListsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 16L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void onItemClick(int event) {
        // Posts OpenNewListAction on errorEvent for any callback id; with no view model the tap
        // does nothing.
        ShoppingListsViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.errorEvent.postValue(new Event<>(new OpenNewListAction()));
        }
    }

    @Override
    public void onRefresh() {
        ShoppingListsViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            // Posts a true event on refreshEvent and leaves the spinner state to isRefreshing.
            viewModel.refreshEvent.postValue(new Event<>(true));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38 is the view model variable id, the same one setViewModel notifies.
        if (38 == variableId) {
            setViewModel((ShoppingListsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
