/*
 * Concrete binding for the appointments list screen, driven by an AppointmentsFragment set as its
 * view model. It observes three values of that fragment: the list's empty LiveData, the message
 * LiveData and the refreshing ObservableBoolean. It mirrors them into the message text view's text
 * and visibility and into the swipe refresh indicator. Updates happen in two steps: setViewModel
 * and onFieldChange only set bits in mDirtyFlags, then executeBindings reads and clears those bits
 * and touches just the views whose bits are set. A swipe comes back through onRefresh, which asks
 * the fragment's paging controller to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.ikarian.R;
import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;

import view.listeners.RefreshListener;

import adapters.TextBindingAdapter;

public final class FragmentProfessionalAppointmentsBinding extends ProfessionalAppointmentsBinding implements RefreshListener.Host {

    /**
     * Lets mapBindings place the recycler view, which is located by its id, into slot 3 of the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView mboundView1;
    /**
     * Bit meanings are 1 for empty changed, 2 for message changed, 4 for refreshing changed, 8 for
     * the view model being replaced and 16 for full invalidation. Every read and write is
     * synchronized on this binding.
     */
    public long mDirtyFlags;
    public final RefreshListener mCallback3;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_professional_appointments_rv_appointments, 3);
    }

    public FragmentProfessionalAppointmentsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentProfessionalAppointmentsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The bindings array holds four views: slot 0 is the root constraint layout, 1 the message
        // text view, 2 the swipe refresh layout and 3 the recycler view.
        super(bindingComponent, view, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.refreshLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tagging the root with this binding lets the data binding library look the binding up
        // again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener is built once and reused; it is handed to the swipe refresh layout only
        // when the full invalidation bit is set.
        this.mCallback3 = new RefreshListener(this);
        // Replaces the initial -1 with only bit 16, so the first executeBindings evaluates every
        // expression and attaches the refresh listener.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the bit. Any other id returns false, so no rebind follows; the two
     * handlers below follow the same rule for bits 2 and 4.
     */
    private boolean onChangeViewModelEmpty(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelSingleFetchMessage(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSwipeEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration in executeBindings: 0 for empty, 1 for
        // message and 2 for refreshing. Each cast relies on that pairing.
        if (localFieldId == 0) {
            return onChangeViewModelEmpty((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelSingleFetchMessage((LiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelSwipeEnabled((ObservableBoolean) object, fieldId);
    }

    @Override
    public void setViewModel(AppointmentsFragment appointmentsFragment) {
        // Bit 8 makes every expression re-read from the new fragment. The 18 is the same variable
        // id that setVariable accepts.
        this.viewModel = appointmentsFragment;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void onRefresh() {
        AppointmentsFragment appointmentsFragment = this.viewModel;
        // Without a view model, a swipe does not reach any paging controller.
        if (!(appointmentsFragment != null)) {
            return;
        }
        appointmentsFragment.pagingController.refresh();
    }

    @Override
    public void executeBindings() {
        boolean refreshing;
        int emptyVisibility;
        String message;
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives while the views update
        // sets fresh bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppointmentsFragment appointmentsFragment = this.viewModel;
        // Each bit of the dirty flags marks one binding expression to re-evaluate.
        if ((31 & dirtyFlags) != 0) {
            boolean refreshingValue = false;
            // 25 is 16|8|1, so empty is re-read on full invalidation, on a new view model or on a
            // change to empty itself. Re-registering slot 0 moves the observer onto the current
            // fragment's LiveData.
            if ((25 & dirtyFlags) != 0) {
                LiveData emptyData = appointmentsFragment != null ? appointmentsFragment.listState.empty : null;
                updateLiveDataRegistration(0, emptyData);
                // A missing LiveData or a null value both unbox to false.
                boolean empty = ViewDataBinding.safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
                if ((dirtyFlags & 25) != 0) {
                    if (empty) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. An empty value of true shows the message
                // view; false or null hides it.
                emptyVisibility = empty ? 0 : 8;
            } else {
                emptyVisibility = 0;
            }
            // 26 is 16|8|2. With no fragment, slot 1 is registered with null and the text is bound
            // to null.
            if ((26 & dirtyFlags) != 0) {
                LiveData messageData = appointmentsFragment != null ? appointmentsFragment.message : null;
                updateLiveDataRegistration(1, messageData);
                message = messageData != null ? (String) messageData.getValue() : null;
            } else {
                message = null;
            }
            // 28 is 16|8|4. Without a refreshing state, the indicator is set to false.
            if ((dirtyFlags & 28) != 0) {
                ObservableBoolean refreshingState = appointmentsFragment != null ? appointmentsFragment.listState.refreshing : null;
                updateRegistration(2, refreshingState);
                if (refreshingState != null) {
                    refreshingValue = refreshingState.get();
                }
                refreshing = refreshingValue;
            } else {
                refreshing = false;
            }
        } else {
            refreshing = false;
            emptyVisibility = 0;
            message = null;
        }
        // Only full invalidation attaches the listener. For example, after setViewModel the flags
        // are 8, which hits masks 25, 26 and 28, so all three views update but this step is
        // skipped.
        if ((dirtyFlags & 16) != 0) {
            this.refreshLayout.setOnRefreshListener(this.mCallback3);
        }
        if ((28 & dirtyFlags) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((26 & dirtyFlags) != 0) {
            TextBindingAdapter.bindText(this.mboundView1, message);
        }
        if ((dirtyFlags & 25) != 0) {
            this.mboundView1.setVisibility(emptyVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set rather than ORed, which drops any pending bits; bit 16 already
            // covers them because every mask includes it.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (18 == variableId) {
            setViewModel((AppointmentsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
