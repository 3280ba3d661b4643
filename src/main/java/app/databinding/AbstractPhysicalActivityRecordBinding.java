/*
 * Declares the typed views of the physical activity record screen: a root constraint layout, five
 * text inputs and two of their wrapping input layouts. It also holds a view model variable and an
 * input state listener variable, both set through abstract setters. Static inflate and bind
 * overloads create or attach the binding by layout id, and each short overload supplies
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractPhysicalActivityRecordBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Both variables start null and get values only through the abstract setters below or direct
     * assignment.
     */
    public PhysicalActivityRecordViewModel viewModel;

    public PhysicalActivityRecordViewModel.InputState listener;

    public final ConstraintLayout rootLayout;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final TextInputEditText fourthInput;

    public final TextInputEditText fifthInput;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractPhysicalActivityRecordBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput, TextInputEditText fifthInput, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout) {
        // Three is the number of observable local field slots ViewDataBinding reserves for this
        // layout. Bindings with no observed values pass zero instead.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
    }

    /**
     * Takes the view model's nested InputState type as the listener.
     */
    public abstract void setListener(PhysicalActivityRecordViewModel.InputState listener);

    public abstract void setViewModel(PhysicalActivityRecordViewModel viewModel);

    public static AbstractPhysicalActivityRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractPhysicalActivityRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates by resource id. Root supplies layout parameters even when attachToRoot is
        // false.
        return ViewDataBinding.<AbstractPhysicalActivityRecordBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_physical_activity_record, root, attachToRoot, component);
    }

    public static AbstractPhysicalActivityRecordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractPhysicalActivityRecordBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // This overload has no parent, so the root view has no layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<AbstractPhysicalActivityRecordBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_physical_activity_record, null, false, component);
    }

    public static AbstractPhysicalActivityRecordBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractPhysicalActivityRecordBinding bind(android.view.View view, Object component) {
        // The cast assumes view is the root of this layout.
        return (AbstractPhysicalActivityRecordBinding) bind(component, view, co.torravel.ikarian.R.layout.activity_physical_activity_record);
    }
}
