package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter;

/**
 * Base binding with a single title view, for appointment-list rows.
 */
public abstract class AppointmentItemBinding2 extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  public final AppCompatTextView titleText;

  public ProfessionalAppointmentsAdapter.ProfessionalAppointmentViewHolder item;

  static {
    DEFAULT_STATE = 0;
  }

  public AppointmentItemBinding2(final Object _bindingComponent, final View _root,
      final AppCompatTextView titleText) {
    // The 0 means this layout observes no LiveData or observable fields.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  public abstract void setItem(ProfessionalAppointmentsAdapter.ProfessionalAppointmentViewHolder Item);
}
