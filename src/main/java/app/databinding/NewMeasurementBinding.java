/*
 * Abstract data-binding class for the new-measurement fragment layout. It exposes two edit texts
 * and two input layouts as final fields, plus a mutable view-model slot that a subclass fills
 * through setViewModel. The inflate and bind overloads that take no component fetch
 * DataBindingUtil's default component. They then delegate to deprecated variants that inflate or
 * bind fragment_new_measurement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.measurement.view.viewmodel.NewMeasurementViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NewMeasurementBinding extends ViewDataBinding {
    public static final int baseId;
    public NewMeasurementViewModel viewModel;
    public final TextInputEditText textInput;
    public final TextInputEditText dateInput;
    public final TextInputLayout dateLayout;
    public final TextInputLayout valueLayout;

    static {
        baseId = 0;
    }

    public NewMeasurementBinding(Object bindingComponent, View root, TextInputEditText textInput, TextInputEditText dateInput, TextInputLayout dateLayout, TextInputLayout valueLayout) {
        // The 1 reserves one observable-field slot in ViewDataBinding. The implementation
        // registers the view model's input state in slot 0 and hears its changes through
        // onFieldChange.
        super(bindingComponent, root, 1);

        this.textInput = textInput;
        this.dateInput = dateInput;
        this.dateLayout = dateLayout;
        this.valueLayout = valueLayout;
    }

    public abstract void setViewModel(NewMeasurementViewModel ViewModel);

    public static NewMeasurementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewMeasurementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewMeasurementBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_new_measurement, root, attachToRoot, component);
    }

    public static NewMeasurementBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewMeasurementBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the returned root carries no
        // parent-derived layout params until the caller adds it somewhere.
        return ViewDataBinding.<NewMeasurementBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_new_measurement, null, false, component);
    }

    public static NewMeasurementBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewMeasurementBinding bind(android.view.View view, Object component) {
        // ViewDataBinding.bind maps the view against fragment_new_measurement. The cast relies on
        // the mapper returning this binding type for that layout.
        return (NewMeasurementBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_new_measurement);
    }
}
