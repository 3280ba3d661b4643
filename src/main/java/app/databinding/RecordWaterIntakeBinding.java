/*
 * Abstract data-binding class for the water-intake recording layout. It holds the date, quantity
 * and time edit texts, a record list and one input layout as final fields. It also has mutable
 * view-model and form slots that a subclass fills through setViewModel and setIntake. The
 * constructor stores the quantity edit text and the layout under extra field names as well. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to variants
 * that inflate or bind activity_record_water_intake.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RecordWaterIntakeBinding extends ViewDataBinding {
    public static final int baseId;
    public final TextInputEditText dateEditText;
    public final TextInputEditText quantityEditText;
    public final TextInputEditText timeEditText;
    public final RecyclerView recordList;
    public final TextInputLayout recordLayout;
    /** The quantity input and its layout under the names the activity and the generated subclass use. */
    public final TextInputLayout quantityInputLayout;
    public final TextInputLayout quantityLayout;
    public final TextInputEditText quantityInput;

    public RecordWaterIntakeViewModel viewModel;
    public RecordWaterIntakeViewModel.WaterIntakeForm intakeData;

    static {
        baseId = 0;
    }

    public RecordWaterIntakeBinding(Object bindingComponent, View root, TextInputEditText dateEditText, TextInputEditText quantityEditText, TextInputEditText timeEditText, RecyclerView recordList, TextInputLayout recordLayout) {
        // The 2 reserves two observable-field slots for the subclass's registrations.
        super(bindingComponent, root, 2);

        this.dateEditText = dateEditText;
        this.quantityEditText = quantityEditText;
        this.timeEditText = timeEditText;
        this.recordList = recordList;
        this.recordLayout = recordLayout;
        // recordLayout, quantityInputLayout and quantityLayout hold the same layout instance, so a
        // change made through any of the three names affects one view.
        this.quantityInputLayout = recordLayout;
        this.quantityLayout = recordLayout;
        // quantityInput and quantityEditText are the same edit text.
        this.quantityInput = quantityEditText;
    }

    public abstract void setViewModel(RecordWaterIntakeViewModel ViewModel);
    public abstract void setIntake(RecordWaterIntakeViewModel.WaterIntakeForm IntakeData);

    public static RecordWaterIntakeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordWaterIntakeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<RecordWaterIntakeBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_record_water_intake, root, attachToRoot, component);
    }

    public static RecordWaterIntakeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordWaterIntakeBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the root has no parent-derived layout
        // params until the caller adds it.
        return ViewDataBinding.<RecordWaterIntakeBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_record_water_intake, null, false, component);
    }

    public static RecordWaterIntakeBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordWaterIntakeBinding bind(android.view.View view, Object component) {
        // The cast relies on ViewDataBinding.bind returning this binding type for
        // activity_record_water_intake.
        return (RecordWaterIntakeBinding) bind(component, view, co.torravel.ikarian.R.layout.activity_record_water_intake);
    }
}
