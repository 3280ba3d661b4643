/*
 * Declares the typed binding for the measurement chart point layout, giving access to its date,
 * unit and value text views. It declares no variables or setters, so the concrete class only
 * tracks whether a rebind is pending. Every inflate and bind overload routes to the data binding
 * library with the view_measurement_chart_point layout id, using the default component when the
 * caller passes none.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MeasurementPointBinding extends ViewDataBinding {
    public static final int sNoId = 0;
    public final AppCompatTextView dateText;
    public final AppCompatTextView unitText;
    public final AppCompatTextView valueText;

    public MeasurementPointBinding(Object component, View view, AppCompatTextView dateText, AppCompatTextView unitText, AppCompatTextView valueText) {
        // Zero observable local fields are registered for this layout.
        super(component, view, 0);
        this.dateText = dateText;
        this.unitText = unitText;
        this.valueText = valueText;
    }

    public static MeasurementPointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeasurementPointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false the caller must add the returned root view to its parent.
        return ViewDataBinding.<MeasurementPointBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.view_measurement_chart_point, root, attachToRoot, component);
    }

    public static MeasurementPointBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeasurementPointBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // No parent is given, so the inflated view stays detached.
        return ViewDataBinding.<MeasurementPointBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.view_measurement_chart_point, null, false, component);
    }

    public static MeasurementPointBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeasurementPointBinding bind(android.view.View view, Object component) {
        // Works only on a view inflated from view_measurement_chart_point, since the library
        // chooses the binding class by that layout id.
        return (MeasurementPointBinding) bind(component, view, co.torravel.ikarian.R.layout.view_measurement_chart_point);
    }
}
