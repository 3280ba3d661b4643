/*
 * Connects the measurement chart point layout to its binding by mapping the value, unit and date
 * view ids to slots and passing those views to the abstract binding. With no variables,
 * executeBindings only clears the dirty flags, and invalidateAll marks one pending bit before
 * asking for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.torravel.ikarian.R;

public final class MeasurementPointBindingImpl extends MeasurementPointBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slot 1 holds the value view, 2 the unit and 3 the date; slot 0 is the root, so
        // mapBindings needs 4 slots.
        sparseIntArray.put(R.id.view_measurement_chart_point_tv_value, 1);
        sparseIntArray.put(R.id.view_measurement_chart_point_tv_unit, 2);
        sparseIntArray.put(R.id.view_measurement_chart_point_tv_date, 3);
    }

    public MeasurementPointBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
    }

    private MeasurementPointBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots go in reverse to match the superclass order dateText, unitText, valueText, so slot
        // 1 ends up as valueText.
        super(component, view, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // Starts with every bit set; invalidateAll narrows it to 1, so hasPendingBindings stays
        // true until executeBindings runs.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under the library's dataBinding tag key so a later
        // lookup on the same view finds it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
