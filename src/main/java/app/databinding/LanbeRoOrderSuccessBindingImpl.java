/*
 * Binds the order-success layout, where a primary and a secondary button each have their own
 * ClickListener. The fragment is set through setFragment or through setVariable with id 18. A
 * click reads the fragment's view model and posts an Event holding true to the matching button's
 * stream; it does nothing while no fragment is set. Dirty bits, guarded by the instance lock,
 * drive executeBindings, and the constructor's invalidateAll is what attaches both listeners on
 * the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.torravel.ikarian.R;
import co.torravel.nutrium.lanbero.view.LanbeRoOrderSuccessFragment;

import com.google.android.material.button.MaterialButton;

import app.event.Event;
import view.listeners.ClickListener;

public final class LanbeRoOrderSuccessBindingImpl extends LanbeRoOrderSuccessBinding implements ClickListener.Callback {


    /**
     * Maps the guideline, the confirmation image and the delivery note to slots 3 to 5, after the
     * tagged root and the two buttons.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_product_prescription_order_gl_horziontal_center, 3);
        sViewsWithIds.put(R.id.fragment_product_prescription_order_success_aciv_confirmed, 4);
        sViewsWithIds.put(R.id.fragment_product_prescription_order_success_actv_note_about_delivery, 5);
    }

    /**
     * Id 1, which executeBindings attaches to the secondary button.
     */
    public final ClickListener clickListener;

    /**
     * Id 2, which executeBindings attaches to the primary button.
     */
    public final ClickListener clickListener_0;


    public long mDirtyFlags;

    public LanbeRoOrderSuccessBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LanbeRoOrderSuccessBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2], (MaterialButton) bindings[1]);
        // Every bit is set, so the binding counts as pending until invalidateAll resets the flags
        // to 2.
        mDirtyFlags = -1;
        Guideline horizontalCenterGuideline = (Guideline) bindings[3];
        AppCompatImageView confirmedImage = (AppCompatImageView) bindings[4];
        AppCompatTextView deliveryNoteText = (AppCompatTextView) bindings[5];
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        this.clickListener_0 = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Stores the fragment, marks bit 1 and announces property 18 before requesting a rebind.
     */
    @Override
    public final void setFragment(LanbeRoOrderSuccessFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Id 1 feeds secondaryButtonClicked and id 2 feeds primaryButtonClicked. Any other id, or a
     * missing fragment, leaves the method with no effect.
     */
    @Override
    public final void onItemClick(int v){
        LanbeRoOrderSuccessFragment fragment1;
        switch(v) {
            case 1:
                fragment1 = this.fragment;
                if (fragment1 != null) {
                    fragment1.viewModel.secondaryButtonClicked.postValue(new Event<Boolean>(true));
                }
                else{
                    return;
                }
                break;
            case 2:
                fragment1 = this.fragment;
                if (fragment1 != null) {
                    fragment1.viewModel.primaryButtonClicked.postValue(new Event<Boolean>(true));
                }
                else{
                    return;
                }
                break;
        }
    }

    /**
     * Copies and zeroes the flags under the lock, so a change that arrives during the pass sets
     * them again for the next one. Only bit 2 attaches the listeners.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        if ((dirtyFlags & 2L) != 0) {
            this.primaryButton.setOnClickListener((View.OnClickListener) this.clickListener_0);
            this.secondaryButton.setOnClickListener((View.OnClickListener) this.clickListener);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    /**
     * No observable fields are tracked, so a change never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id except 18, so callers know the variable belongs elsewhere.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setFragment((LanbeRoOrderSuccessFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
