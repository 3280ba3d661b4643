/*
 * Concrete binding for the footer row of the appointments list, which shows a progress indicator
 * and an action button. Its only binding work is attaching one ClickListener to the button. The
 * click handler, not executeBindings, reads the current item model and goes from its callback to
 * the AppointmentsFragment to ask the paging controller to load more. Dirty bit 1 marks a new item
 * model and bit 2 marks a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.torravel.ikarian.R;
import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentItemModel;

import app.callback.SwitchCallback;

import view.listeners.ClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemAppointmentsFooterBinding extends ProfessionalAppointmentProgressBinding implements ClickListener.Callback {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ClickListener mCallback4;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the progress indicator, found by id, in slot 2; slot 1 is the action button and
        // slot 0 the root layout.
        sViewsWithIds.put(R.id.item_professional_appointments_footer_cpi_progress, 2);
    }

    public ItemAppointmentsFooterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ItemAppointmentsFooterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CircularProgressIndicator) bindings[2], (MaterialButton) bindings[1]);
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 identifies this button's clicks, though onItemClick does not look at it.
        this.mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * executeBindings registers no observables, so every field change is ignored and returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ProfessionalAppointmentItemModel.ItemModel itemModel) {
        // The model is only read at click time, so a new model needs no view update. Bit 1 alone
        // makes executeBindings change nothing.
        this.viewModel = itemModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The 37 matches the variable id that setVariable accepts.
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public void onItemClick(int sourceId) {
        ProfessionalAppointmentItemModel.ItemModel itemModel = this.viewModel;
        // With no model the click is dropped. Otherwise the callback must be a SwitchCallback
        // whose target is an AppointmentsFragment, or the casts throw ClassCastException.
        if (itemModel != null) {
            ((AppointmentsFragment) ((SwitchCallback) itemModel.callback).target).pagingController.loadMore();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2, set by invalidateAll, attaches the listener, so this happens once per full
        // invalidation.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.mCallback4);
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
            // Sets bit 2 alone, so the next pass attaches the click listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((ProfessionalAppointmentItemModel.ItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
