/*
 * Abstract data binding for a professional appointment row, inflated from
 * item_professional_appointment. It holds an included separator binding, an action button, an
 * avatar, three text views and a divider. The bindable item is the view holder that supplies the
 * row's data, and the concrete subclass fills the views from it. Static helpers inflate a row or
 * wrap an existing one through the data binding library.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsPagingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfessionalAppointmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * The binding of the included separator layout rather than a plain view; the subclass shows or
   * hides its root for each row.
   */
  @NonNull
  public final ProfessionalAppointmentSeparatorBinding separatorLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final View divider;

  /**
   * The view holder whose adapter position selects the appointment shown; it is set by setItem.
   */
  @Bindable
  public ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder item;

  static {
    // Always 0.
    DEFAULT_VALUE = 0;
  }

  public ProfessionalAppointmentBinding(Object _bindingComponent, View _root,
      ProfessionalAppointmentSeparatorBinding separatorLayout, MaterialButton actionButton,
      ShapeableImageView avatarImage, AppCompatTextView dateText, AppCompatTextView nameText,
      AppCompatTextView noteText, View divider) {
    // One local observable field slot, which the subclass uses for the included separator binding.
    super(_bindingComponent, _root, 1);
    this.separatorLayout = separatorLayout;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.dateText = dateText;
    this.nameText = nameText;
    this.noteText = noteText;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder item);

    /**
     * When attachToRoot is false, root only lends layout parameters and the caller adds the row.
     */
    public static ProfessionalAppointmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalAppointmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ProfessionalAppointmentBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_professional_appointment, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent view.
     */
    public static ProfessionalAppointmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalAppointmentBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ProfessionalAppointmentBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_professional_appointment, null, false, component);
    }

    /**
     * Wraps an existing item_professional_appointment view with the default component.
     */
    public static ProfessionalAppointmentBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalAppointmentBinding bind(android.view.View view, Object component) {
        return (ProfessionalAppointmentBinding) bind(component, view, co.torravel.ikarian.R.layout.item_professional_appointment);
    }
}
