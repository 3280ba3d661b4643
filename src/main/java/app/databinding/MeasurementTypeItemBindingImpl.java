/*
 * Renders one measurement type row from a MeasurementTypeViewHolder. The row shows the localized
 * type name, the formatted latest value or a dash, an optional signed variation in parentheses,
 * and optional unit text. setItemViewModel raises dirty bit 0x1, and executeBindings turns the
 * holder's entry into texts and visibilities, using extra local bits to record whether a value
 * exists. Clicks on the row root go through the shared ClickListener to onItemClick, which
 * re-reads the current holder and posts a MeasurementTypeItem event to the hosting fragment's view
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.MeasurementTypeAdapter;
import adapters.MeasurementTypeClickHandler;

import app.measurement.chart.DispatchingCallback;

import adapters.TextBindingAdapter;

import co.torravel.nutrium.measurement.view.MeasurementTypesFragment;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypesViewModel;

import app.event.Event;

import formatting.NumberFormatUtils;

import view.listeners.ClickListener;

import measurement.MeasurementEntry;

public final class MeasurementTypeItemBindingImpl extends MeasurementTypeItemBinding implements ClickListener.Callback {
    /**
     * Attached to the row root only on a full rebind, when bit 0x2 is set; the 1 is the source id
     * passed back to onItemClick.
     */
    public final ClickListener mCallback1;
    public final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 means a holder was set and 0x2 means a full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;
    public MeasurementTypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots and no id table: the root layout is slot 0, and the four text views occupy
        // slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private MeasurementTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleView, 1 becomes valueView, 4 becomes unitView and 3 becomes
        // detailView, so the slot order differs from the parameter order.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        this.detailView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the row's root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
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
            // Bit 0x2 alone still matches mask 0x3, so a full invalidation redraws every text and
            // also re-attaches the click listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this row registers no observable fields.
        return false;
    }

    @Override
    public void setItemViewModel(MeasurementTypeAdapter.MeasurementTypeViewHolder itemViewModel) {
        this.mItemViewModel = itemViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 37 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void onItemClick(int sourceId) {
        // localize variables for thread safety
        // itemViewModel
        MeasurementTypeAdapter.MeasurementTypeViewHolder itemViewModel = mItemViewModel;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        // A click that arrives before any holder is bound does nothing.
        if (itemViewModelJavaLangObjectNull) {
            MeasurementTypeClickHandler.Listener clickListener = itemViewModel.clickListener;
            MeasurementEntry entry = itemViewModel.entry;
            // asks the hosting fragment's view model to open the clicked measurement type
            ((MeasurementTypesFragment) ((DispatchingCallback) clickListener).target).viewModel.typeEvents
                    .postValue(new Event<>(new MeasurementTypesViewModel.MeasurementTypeItem(entry)));
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeasurementTypeAdapter.MeasurementTypeViewHolder itemViewModel = mItemViewModel;
        boolean showDetail = true;
        String typeName = null;
        boolean hasValue = false;
        String variationText = null;
        String detailText = null;

        // Runs on either bit. A null holder leaves every text null and hasValue false, which later
        // yields the dash value with variation and unit hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemViewModel != null) {
                // read the name of itemViewModel.entry.type
                typeName = itemViewModel.itemView.getContext().getString(itemViewModel.entry.measurementType.getNameRes());
                MeasurementEntry entry = itemViewModel.entry;
                // An entry counts as having a value only when rawValue is non-null, and this
                // choice gates all three later decisions.
                hasValue = entry.rawValue != null;
                float variation = entry.ratio;
                // Example: a ratio of 2.5 gives "(+", the formatted ratio and ")"; a ratio of 0
                // gives an empty string; a negative ratio gives "(", the formatted ratio and ")"
                // with no sign added here.
                variationText = variation > 0.0F ? android.support.v4.media.g_2.c("(+").append(NumberFormatUtils.formatNumber(variation, itemViewModel.entry.unit)).append(")").toString()
                        : variation == 0.0F ? ""
                        : android.support.v4.media.g_2.c("(").append(NumberFormatUtils.formatNumber(variation, itemViewModel.entry.unit)).append(")").toString();
                detailText = itemViewModel.getUnitText();
            }
            // Bits 0x80, 0x200 and 0x800 mean a value exists, and 0x40, 0x100 and 0x400 mean it
            // does not; the lines below test the first group instead of hasValue.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Variation is shown only when there is a value and a non-zero ratio, so a zero change
        // hides the parentheses entirely.
        boolean showVariation = (dirtyFlags & 0x200L) != 0 && itemViewModel != null && itemViewModel.entry.ratio != 0.0F;
        // Unit text is hidden when there is no value, no holder, or when getUnitText returns an
        // empty string.
        if ((dirtyFlags & 0x800L) == 0 || itemViewModel == null || itemViewModel.getUnitText().equals("") || itemViewModel.getUnitText().isEmpty()) {
            showDetail = false;
        }
        // Formatting runs only when bit 0x80 confirms that rawValue is non-null, so floatValue is
        // never called on null here.
        String formattedValue = (dirtyFlags & 0x80L) != 0 && itemViewModel != null ? NumberFormatUtils.formatNumber(itemViewModel.entry.rawValue.floatValue(), itemViewModel.entry.unit) : null;
        String valueText = null;
        int variationVisibility = 0;
        int detailVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Without a value, the row shows "-" and forces variation and unit visibility off,
            // even when a ratio or unit text exists.
            valueText = !hasValue ? "-" : formattedValue;
            if (!hasValue) {
                showVariation = false;
            }
            if (!hasValue) {
                showDetail = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(showVariation) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(showDetail) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: a present rawValue, a ratio of 0 and non-empty unit text give variation
            // GONE and unit VISIBLE.
            variationVisibility = showVariation ? View.VISIBLE : View.GONE;
            detailVisibility = !showDetail ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextBindingAdapter.setText(this.titleView, variationText);
            // titleView shows the variation text and hides with it; valueView gets the type name,
            // unitView gets the unit text and hides with showDetail, and detailView gets the value
            // or the dash.
            this.titleView.setVisibility(variationVisibility);
            TextBindingAdapter.setText(this.valueView, typeName);
            TextBindingAdapter.setText(this.unitView, detailText);
            this.unitView.setVisibility(detailVisibility);
            TextBindingAdapter.setText(this.detailView, valueText);
        }
        // The click listener is attached only during a full invalidation, not on every holder
        // change.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this row does not take that variable.
        if (37 == variableId) {
            setItemViewModel((MeasurementTypeAdapter.MeasurementTypeViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
