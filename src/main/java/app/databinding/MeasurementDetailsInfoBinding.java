/*
 * Binds a title and a subtitle string to the two text views of the title-subtitle item. Each
 * setter stores its text, sets its own dirty bit under the instance lock, notifies its property id
 * and asks for a rebind. executeBindings later takes and clears the bits, then pushes only the
 * texts whose bit, or the full-refresh bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.torravel.ikarian.R;

import adapters.TextBindingAdapter;

public final class MeasurementDetailsInfoBinding extends ItemTitleSubtitleBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 for the title, 2 for the subtitle and 4 for a full refresh set by
     * invalidateAll. They are read and written only inside synchronized blocks.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.item_measurement_details_info_guideline_vertical, 3);
    }

    public MeasurementDetailsInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 and 2 are the text
        // views, and 3 is the guideline listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private MeasurementDetailsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                ((AppCompatTextView) bindings[1]),
                ((AppCompatTextView) bindings[2])
        );
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String str) {
        this.titleText = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String str) {
        this.subtitleText = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the bits under the same lock as the read means a setter that runs
            // afterwards marks a fresh bit instead of being lost.
            this.mDirtyFlags = 0L;
        }
        String title = this.titleText;
        String subtitle = this.subtitleText;
        long subtitleDirty = dirtyFlags & 6L;
        // Mask 5 means title or full refresh, and mask 6 above means subtitle or full refresh. For
        // example, after invalidateAll the flags are 4, so both views update; after only setTitle
        // they are 1, so only the title view updates.
        if ((5 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleView, title);
        }
        if (subtitleDirty != 0) {
            TextBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setTitle((String) variable);
        }
        else if (35 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
