package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of the date separator (layout item_professional_appointment_separator) as the
 * appointment row includes it; the separator list row binds the same layout.
 */
public abstract class ProfessionalAppointmentSeparatorBinding extends AppointmentItemBinding2 {

    public ProfessionalAppointmentSeparatorBinding(Object bindingComponent, View root, AppCompatTextView titleText) {
        super(bindingComponent, root, titleText);
    }
}
