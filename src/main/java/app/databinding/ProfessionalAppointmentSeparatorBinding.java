/*
 * Declares the data binding for the item_professional_appointment_separator layout: a title view
 * fixed at construction and a public item variable whose setter a concrete subclass must supply.
 * Every static inflate and bind overload ends in ViewDataBinding with that layout id, and the
 * overloads without a component argument pass the default component from DataBindingUtil. The
 * object returned by the library is cast to this abstract type, so callers work through titleText,
 * item and setItem.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsPagingAdapter;

/**
 * Base binding with a single title view, for appointment-list rows.
 * It binds the date separator (layout item_professional_appointment_separator), both as a list
 * row of its own and as the include in each appointment row.
 */
public abstract class ProfessionalAppointmentSeparatorBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  public final AppCompatTextView titleText;

  /**
   * Not final and left null by the constructor; the abstract setItem is the declared way to assign
   * it.
   */
  public ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder item;

  static {
    DEFAULT_STATE = 0;
  }

  /**
   * titleText is final, so the title view stays the same for the life of the binding.
   */
  public ProfessionalAppointmentSeparatorBinding(final Object _bindingComponent, final View _root,
      final AppCompatTextView titleText) {
    // The 0 means this layout observes no LiveData or observable fields.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  public abstract void setItem(ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder Item);

    /**
     * getDefaultComponent returns null when no default component has been set, and that null is
     * passed on unchanged.
     */
    public static ProfessionalAppointmentSeparatorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalAppointmentSeparatorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the separator layout and returns the binding mapped to it,
        // attaching to root only when attachToRoot is true.
        return ViewDataBinding.<ProfessionalAppointmentSeparatorBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_professional_appointment_separator, root, attachToRoot, component);
    }

    public static ProfessionalAppointmentSeparatorBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalAppointmentSeparatorBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With no parent, attach is fixed to false and the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.<ProfessionalAppointmentSeparatorBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_professional_appointment_separator, null, false, component);
    }

    public static ProfessionalAppointmentSeparatorBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalAppointmentSeparatorBinding bind(android.view.View view, Object component) {
        // The view must be the root of this layout; the library picks the binding by the layout
        // id, and the result is cast to this type.
        return (ProfessionalAppointmentSeparatorBinding) bind(component, view, co.torravel.ikarian.R.layout.item_professional_appointment_separator);
    }
}
