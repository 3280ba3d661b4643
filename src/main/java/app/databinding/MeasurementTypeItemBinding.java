/*
 * Gives typed access to the four text views of the measurement type row layout, and holds the
 * MeasurementTypeViewHolder that a subclass binds through setItemViewModel.
 * MeasurementTypeItemBindingImpl fills these fields and decides which text goes to which view, so
 * a field's name need not match what it shows. The static inflate and bind overloads all target
 * the same row layout, using the default binding component when none is given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import adapters.MeasurementTypeAdapter;

public abstract class MeasurementTypeItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView unitView;
    public final AppCompatTextView detailView;
    /**
     * Assigned only by the subclass setter, which also marks the row for rebinding; the click
     * handler reads it again at click time.
     */
    public MeasurementTypeAdapter.MeasurementTypeViewHolder mItemViewModel;

    public MeasurementTypeItemBinding(Object _bindingComponent, View _root
        , AppCompatTextView titleView
        , AppCompatTextView valueView
        , AppCompatTextView unitView
        , AppCompatTextView detailView
    ) {
        // Declares no observable local fields, so the row is refreshed only when the view holder
        // is set again.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.detailView = detailView;
    }
    public abstract void setItemViewModel(MeasurementTypeAdapter.MeasurementTypeViewHolder itemViewModel);

    public static MeasurementTypeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeasurementTypeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the caller adds
        // the returned root.
        return ViewDataBinding.<MeasurementTypeItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_measurement_type_with_last_measurement, root, attachToRoot, component);
    }

    public static MeasurementTypeItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeasurementTypeItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<MeasurementTypeItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_measurement_type_with_last_measurement, null, false, component);
    }

    public static MeasurementTypeItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeasurementTypeItemBinding bind(android.view.View view, Object component) {
        // Wraps a row view that was already inflated from this layout.
        return (MeasurementTypeItemBinding) bind(component, view, co.torravel.ikarian.R.layout.item_measurement_type_with_last_measurement);
    }
}
