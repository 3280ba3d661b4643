package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a professional appointment row. It observes one local field, which the subclass
 * treats as the separator include.
 */
public abstract class ProfessionalAppointmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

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
   * Row bindings use the view holder as the item, so they can reach the adapter and the holder's
   * position.
   */
  @Bindable
  public ProfessionalAppointmentsAdapter.ProfessionalAppointmentViewHolder item;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProfessionalAppointmentBinding(Object _bindingComponent, View _root,
      ProfessionalAppointmentSeparatorBinding separatorLayout, MaterialButton actionButton,
      ShapeableImageView avatarImage, AppCompatTextView dateText, AppCompatTextView nameText,
      AppCompatTextView noteText, View divider) {
    // The 1 is the number of observed local fields; it matches the single separator include.
    super(_bindingComponent, _root, 1);
    this.separatorLayout = separatorLayout;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.dateText = dateText;
    this.nameText = nameText;
    this.noteText = noteText;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable ProfessionalAppointmentsAdapter.ProfessionalAppointmentViewHolder item);
}
