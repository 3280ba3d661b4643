/*
 * Binds the measurement types screen: the SwipeRefreshLayout spinner mirrors the view model's
 * refreshing LiveData, and a RecyclerView is mapped from the layout. Setting the view model or a
 * change in refreshing raises a dirty bit and requests a rebind. executeBindings then re-reads
 * refreshing, registers it in observer slot 0 and pushes its value to the layout. A pull gesture
 * reaches onRefresh through the shared RefreshListener, which posts true to refreshing and a
 * result event, so the spinner update returns through the same observer path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.ikarian.R;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypesViewModel;

import app.event.Event;

import view.listeners.RefreshListener;

public final class FragmentMeasurementTypesBinding extends RefreshRecyclerBinding implements RefreshListener.Host {
    /**
     * Maps the RecyclerView's id to slot 2 of the array filled by mapBindings.
     */
    public static final SparseIntArray viewIds;
    /**
     * Created once per binding and attached to the refresh layout only during a full rebind, when
     * bit 0x4 is set.
     */
    public final RefreshListener mErrorEventListener;
    /**
     * Dirty bits: 0x1 means the refreshing LiveData changed, 0x2 means the view model was
     * replaced, and 0x4 means a full invalidation. Starting at -1 keeps hasPendingBindings true
     * until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    public FragmentMeasurementTypesBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is the SwipeRefreshLayout, and 2 is the
        // RecyclerView located through viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private FragmentMeasurementTypesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.refreshLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so that DataBindingUtil.getBinding can retrieve
        // it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mErrorEventListener = new RefreshListener(this);
        // Schedules the first binding pass, which wires the refresh listener and reads the initial
        // refreshing value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x4 is set, but every section of executeBindings tests a mask that includes
            // 0x4, so the whole layout is refreshed.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the refreshing LiveData registered in executeBindings; any other slot
                // is reported as unhandled.
                return onChangeViewModelRefreshing((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(LiveData<Boolean> viewModelRefreshing, int fieldId) {
        // A fieldId other than 0 is ignored and returns false, so no dirty bit is set.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setViewModel(MeasurementTypesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 39 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void onRefresh() {
        final MeasurementTypesViewModel viewModel = this.mViewModel;
        // With no view model set, a pull gesture changes no state here.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            MutableLiveData<Boolean> viewModelRefreshing = viewModel.refreshing;
            Boolean refreshingValue = Boolean.TRUE;
            // postValue delivers later on the main thread; the slot 0 observer then sets 0x1, and
            // the next rebind calls setRefreshing(true).
            viewModelRefreshing.postValue(refreshingValue);
            // The same TRUE value is wrapped in an Event and posted to resultEvents.
            viewModel.resultEvents.postValue(new Event<>(refreshingValue));
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRefreshingGetValue = false;
        LiveData<Boolean> viewModelRefreshing = null;
        MeasurementTypesViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {




                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                }
                // Re-registering slot 0 moves the observer to the current view model's LiveData,
                // or drops it when the view model is null.
                updateLiveDataRegistration(0, viewModelRefreshing);


                // read viewModel.refreshing.getValue()
                viewModelRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.refreshLayout.setOnRefreshListener(mErrorEventListener);
        }
        // Runs for any dirty bit; a null view model or a null value becomes false through
        // safeUnbox, which stops the spinner.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.refreshLayout.setRefreshing(viewModelRefreshingGetValue);
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_measurement_types_rv_measurement_type_with_last_measurement_list, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (39 == variableId) {
            setViewModel((MeasurementTypesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
