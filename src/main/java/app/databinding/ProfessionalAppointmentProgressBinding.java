package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentItemModel;

/**
 * Base binding for an appointment row with a progress indicator and an action button.
 */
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
        // Zero observable fields; updates come only through setViewModel.
        super(bindingComponent, root, 0);
        this.progressIndicator = progressIndicator;
        this.actionButton = actionButton;
    }

    /**
     * Implementations store the item model and request a rebind.
     */
    public abstract void setViewModel(ProfessionalAppointmentItemModel.ItemModel itemModel);
}
