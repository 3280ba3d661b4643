/*
 * Binds one professional appointment row. The item is a paging view holder, and on each rebind
 * executeBindings asks the holder's adapter for the entry at the holder's current position. From
 * that entry it derives the workplace name, the patient name, the formatted begin time, the
 * separator visibility, the divider colour, and the action button's visibility and alpha. The
 * button's ClickListener logs an analytics event and posts the same appointment to the view
 * model's videoCallAppointment. The included separator binding is local field 0: it is
 * invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.appointment.Appointment;
import app.common.AnalyticsLogger;
import co.torravel.ikarian.R;
import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentItem;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsPagingAdapter;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsViewModel;
import utility.DateTimeUtils;
import view.listeners.ClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.time.LocalDateTime;

import java.util.Date;
import java.util.Objects;

public final class ProfessionalAppointmentItemBindingImpl extends ProfessionalAppointmentBinding implements ClickListener.Callback {
  /**
   * Declares 8 binding slots; setIncludes below places the separator layout at slot 6, under the
   * root at slot 0.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

  /**
   * Only the avatar is found by id, at slot 7; the other views come from tags.
   */
  public static final SparseIntArray sViewsWithIds;

  public final ClickListener clickListener;

  /**
   * Bit 1 marks a separator change, bit 2 a new item and bit 4 a full invalidate. Starting with
   * every bit set keeps the binding pending until invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes.setIncludes(0, new String[] {"item_professional_appointment_separator"}, new int[] {6}, new int[] {
        R.layout.item_professional_appointment_separator});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_professional_appointment_siv_patient_avatar, 7);
  }

  public ProfessionalAppointmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProfessionalAppointmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 6 is the separator, 5 the action button, 7 the avatar, 3 the date text, 4 the
    // name text, 2 the note text and 1 the divider.
    super(bindingComponent, root, (ProfessionalAppointmentSeparatorBinding) bindings[6], (MaterialButton) bindings[5],
        (ShapeableImageView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[2], (View) bindings[1]);
    ViewDataBinding containedBinding = this.separatorLayout;
    if (containedBinding != null) {
      // Registers the included binding as a child so that it is rebound along with this one.
      setContainedBinding(containedBinding);
    }
    this.actionButton.setTag(null);
    this.dateText.setTag(null);
    this.nameText.setTag(null);
    this.noteText.setTag(null);
    this.divider.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // This is the only listener, with id 1, so onItemClick ignores its argument.
    clickListener = new ClickListener(this,1);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeSeparatorLayout((ProfessionalAppointmentSeparatorBinding) object, fieldId);
  }

  /**
   * fieldId 0 means the whole included binding changed. The method sets bit 1 and returns true, so
   * the base class treats the change as needing a rebind.
   */
  private boolean onChangeSeparatorLayout(ProfessionalAppointmentSeparatorBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Stores the holder, sets bit 2, announces property 37 and schedules a rebind; setVariable
   * routes id 37 here.
   */
  @Override
  public final void setItem(@Nullable ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    requestRebind();
  }

  /**
   * Drops the click when there is no item. Otherwise it reads the entry at the holder's position
   * at click time, so the appointment opened is the one at that position now.
   * Objects.requireNonNull throws if peek returns null.
   */
  @Override
  public final void onItemClick(int sourceId) {
    ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder holder = this.item;
    boolean hasHolder = holder != null;
    if (hasHolder) {
      ProfessionalAppointmentItem.AppointmentListItem listItem =
          (ProfessionalAppointmentItem.AppointmentListItem) holder.adapter.peek(holder.getBindingAdapterPosition());
      Objects.requireNonNull(listItem);
      Appointment appointment = listItem.content.appointment;
      ProfessionalAppointmentsViewModel viewModel = ((AppointmentsFragment) holder.adapter.fragment).viewModel;
      AnalyticsLogger.logEvent("professional_appointments", null, "professional_appointments", viewModel.getAnalyticsData(),
          "professional_appointment_open_video_call");
      viewModel.videoCallAppointment.postValue(appointment);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float alpha = 0.0F;
    ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder holder = this.item;
    String workType = null;
    // Mask 6 covers bits 2 and 4, meaning a new item or a full invalidate; the row values are
    // recomputed only then.
    long changedFlags = dirtyFlags & 6L;
    String firstName;
    int buttonVisibility;
    String beginTime;
    int separatorVisibility;
    int dividerColor;
    if (changedFlags != 0) {
      boolean isConfirmed;
      boolean showVideoCallButton;
      if (holder != null) {
        isConfirmed = ((ProfessionalAppointmentItem.AppointmentListItem) holder.adapter.peek(holder.getBindingAdapterPosition()))
            .content.appointment.isConfirmed();
        // Only the row at adapter position 0 shows the separator; position 3, for example, gets
        // View.GONE.
        separatorVisibility = holder.getBindingAdapterPosition() == 0 ? View.VISIBLE : View.GONE;
        ProfessionalAppointmentItem.AppointmentListItem workplaceItem =
            (ProfessionalAppointmentItem.AppointmentListItem) holder.adapter.peek(holder.getBindingAdapterPosition());
        Objects.requireNonNull(workplaceItem);
        workType = workplaceItem.content.appointment.workplaceName;
        ProfessionalAppointmentItem.AppointmentListItem nameItem =
            (ProfessionalAppointmentItem.AppointmentListItem) holder.adapter.peek(holder.getBindingAdapterPosition());
        Objects.requireNonNull(nameItem);
        firstName = nameItem.content.patient.name;
        Appointment appointment = ((ProfessionalAppointmentItem.AppointmentListItem) holder.adapter.peek(holder.getBindingAdapterPosition()))
            .content.appointment;
        // the video call button is shown only for appointments with a link that have not ended yet
        showVideoCallButton = appointment.videoconferenceUrl != null
            && DateTimeUtils.toLocalDateTime2(appointment.endDate).isAfter(LocalDateTime.now());
        ProfessionalAppointmentItem.AppointmentListItem dateItem =
            (ProfessionalAppointmentItem.AppointmentListItem) holder.adapter.peek(holder.getBindingAdapterPosition());
        Objects.requireNonNull(dateItem);
        Date beginDate = dateItem.content.appointment.beginDate;
        // The time format follows the device's 12- or 24-hour setting, read from the item view's
        // context.
        beginTime = DateFormat.getTimeFormat(holder.itemView.getContext()).format(beginDate);
      } else {
        // With no holder every text is null and the button is hidden. The colour and alpha take
        // the unconfirmed case, and separatorVisibility 0 equals View.VISIBLE.
        firstName = null;
        beginTime = null;
        showVideoCallButton = false;
        isConfirmed = false;
        separatorVisibility = 0;
      }
      if (changedFlags != 0) {
        if (isConfirmed) {
          dirtyFlags = dirtyFlags | 16L | 64L;
        } else {
          dirtyFlags = dirtyFlags | 8L | 32L;
        }
      }
      if ((dirtyFlags & 6L) != 0) {
        dirtyFlags |= showVideoCallButton ? 256L : 128L;
      }
      // The divider is green for confirmed appointments and orange otherwise, resolved through the
      // divider view.
      dividerColor = ViewDataBinding.getColorFromResource(this.divider,
          isConfirmed ? R.color.appointment_confirmed_green : R.color.appointment_unconfirmed_orange);
      // Confirmed appointments show the button at full opacity; any other appointment gets 0.5.
      alpha = isConfirmed ? 1.0f : 0.5f;
      buttonVisibility = showVideoCallButton ? View.VISIBLE : View.GONE;
    } else {
      beginTime = null;
      firstName = null;
      // These zeros are never applied, because the block that sets the views also requires mask 6.
      buttonVisibility = 0;
      dividerColor = 0;
      separatorVisibility = 0;
    }
    if ((dirtyFlags & 6) != 0) {

      separatorLayout.getRoot().setVisibility(separatorVisibility);
      this.actionButton.setVisibility(buttonVisibility);

      // dateText receives the workplace name, nameText the patient name and noteText the begin
      // time.
      TextBindingAdapter.setText(this.dateText, workType);
      TextBindingAdapter.setText(this.nameText, firstName);
      TextBindingAdapter.setText(this.noteText, beginTime);
      this.divider.setBackground(new ColorDrawable(dividerColor));
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.actionButton.setAlpha(alpha);
      }
    }
    // Bit 4 is set only by invalidateAll, so the listener is attached on a full invalidate and not
    // on every item change.
    if ((dirtyFlags & 4) != 0) {
      this.actionButton.setOnClickListener(clickListener);
    }
    // Runs the separator's own pending bindings after this row's views are set.
    executeBindingsOn(separatorLayout);
  }

  /**
   * Also reports pending work when the included separator has some of its own.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (separatorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Resets the flags to bit 4 and invalidates the separator too, so both rebind in full.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    separatorLayout.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setItem((ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
