/*
 * Binds a measurement category row: its title text is derived from the category of the bound view
 * holder's item, and the nested RecyclerView is only exposed, found through an id-to-slot table.
 * setItem marks the binding dirty, and executeBindings resolves the category's ordinal to a string
 * resource in the view holder's context.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MeasurementTypeClickHandler;
import co.torravel.ikarian.R;
import adapters.TextBindingAdapter;

public final class MeasurementCategoryBindingImpl extends ItemListBinding {

    /**
     * Slot 2 is the untagged measurements RecyclerView; slot 0 is the root and slot 1 is the
     * tagged title text.
     */
    public static final SparseIntArray MEASUREMENT_VIEWS;

    static {
        MEASUREMENT_VIEWS = new SparseIntArray();
        MEASUREMENT_VIEWS.put(R.id.item_measurement_category_with_last_measurements_rv_measurements, 2);
    }

    /**
     * setItem sets 0x1 and invalidateAll sets 0x2; the title is written when either bit is
     * present.
     */
    public long mDirtyFlags = -1L;

    public MeasurementCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, MEASUREMENT_VIEWS));
    }

    private MeasurementCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatTextView) bindings[1],
            (RecyclerView) bindings[2]);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the holder and sets 0x1. The holder is not observed, so later changes to its item
     * appear only after another setItem or invalidateAll.
     */
    @Override
    public final void setItem(MeasurementTypeClickHandler.CategoryViewHolder item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MeasurementTypeClickHandler.CategoryViewHolder viewHolder = this.item;

        String textToItem = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewHolder != null) {
                Context itemViewContext = viewHolder.itemView.getContext();
                // The label follows enum declaration order: ordinal 0 is anthropometric data, 1 is
                // analytical data and 2 is body composition, so reordering the category constants
                // changes the labels. The holder's item and its category must be non-null here.
                int itemType = viewHolder.item.category.ordinal();
                int idToItemType = 0;
                switch (itemType) {
                    case 0 -> idToItemType = R.string.enum_measurement_type_category_anthropometric_data;
                    case 1 -> idToItemType = R.string.enum_measurement_type_category_analytical_data;
                    case 2 -> idToItemType = R.string.enum_measurement_type_category_body_composition;
                }
                textToItem = itemViewContext.getString(idToItemType);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null holder writes null title text.
            TextBindingAdapter.setText(titleText, textToItem);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Sets 0x2 so that the first pass writes the title even before setItem is called.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Variable id 37 is the item, the same id that setItem announces as a property change; any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setItem((MeasurementTypeClickHandler.CategoryViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
