/*
 * Binds the measurements fragment layout, which declares no variables. The constructor wires the
 * recycler view and shimmer container from the mapped views, binds each of the six included
 * shimmer placeholders that is present, and tags the root. executeBindings only clears the dirty
 * mask, so rebinding never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;

import com.facebook.shimmer.ShimmerFrameLayout;



public final class MeasurementsBinding extends AbstractMeasurementsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds all bits set at creation; invalidateAll replaces it with 0x2 and executeBindings
     * zeroes it. hasPendingBindings just tests for nonzero.
     */
    public long mDirtyFlags = -1L;

    static {
        // The shimmer container and recycler view land in slots 8 and 9 of a ten-slot array. Slots
        // 0 and 1 hold the root and a linear layout, and slots 2 through 7 hold the included
        // placeholders.
        sViewsWithIds.put(R.id.fragment_measurements_sfl, 8);
        sViewsWithIds.put(R.id.fragment_measurements_rv, 9);
    }

    public MeasurementsBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private MeasurementsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[9]
            , (ShimmerFrameLayout) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // included layouts without ids
        if (bindings[2] != null) {
            ShimmerMeasurementBinding.bind((View) bindings[2]);
        }
        if (bindings[3] != null) {
            ShimmerMeasurementBinding.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            ShimmerMeasurementBinding.bind((View) bindings[4]);
        }
        if (bindings[5] != null) {
            ShimmerMeasurementBinding.bind((View) bindings[5]);
        }
        if (bindings[6] != null) {
            ShimmerMeasurementBinding.bind((View) bindings[6]);
        }
        if (bindings[7] != null) {
            ShimmerMeasurementBinding.bind((View) bindings[7]);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the mask is all it takes to end a pending
            // rebind.
            mDirtyFlags = 0L;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setMeasurementData() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
