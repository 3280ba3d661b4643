/*
 * Declares the footer-row binding for the professional appointments list, which holds its progress
 * indicator, action button and an ItemModel variable, with static factories that inflate or bind
 * item_professional_appointments_footer through ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentItemModel;

public abstract class ProfessionalAppointmentProgressBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final CircularProgressIndicator progressIndicator;

    public final MaterialButton actionButton;

    public ProfessionalAppointmentItemModel.ItemModel viewModel;

    public ProfessionalAppointmentProgressBinding(
        Object bindingComponent,
        View root,
        CircularProgressIndicator progressIndicator,
        MaterialButton actionButton
    ) {
        // Reserves no observed-field slots for the implementation.
        super(bindingComponent, root, 0);
        this.progressIndicator = progressIndicator;
        this.actionButton = actionButton;
    }

    /**
     * Left to the implementation, which is expected to store the model in viewModel.
     */
    public abstract void setViewModel(ProfessionalAppointmentItemModel.ItemModel itemModel);

    /**
     * Inflates item_professional_appointments_footer with DataBindingUtil's default component;
     * root and attachToRoot follow LayoutInflater semantics.
     */
    public static ProfessionalAppointmentProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalAppointmentProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ProfessionalAppointmentProgressBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_professional_appointments_footer, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    public static ProfessionalAppointmentProgressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalAppointmentProgressBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ProfessionalAppointmentProgressBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_professional_appointments_footer, null, false, component);
    }

    /**
     * Binds a view that was already inflated from item_professional_appointments_footer.
     */
    public static ProfessionalAppointmentProgressBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalAppointmentProgressBinding bind(android.view.View view, Object component) {
        return (ProfessionalAppointmentProgressBinding) bind(component, view, co.torravel.ikarian.R.layout.item_professional_appointments_footer);
    }
}
