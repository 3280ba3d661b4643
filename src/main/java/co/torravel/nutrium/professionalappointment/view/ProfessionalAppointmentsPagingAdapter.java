/*
 * PagingDataAdapter for two kinds of items, taken from ProfessionalAppointmentsAdapter:
 * appointment rows (type 1) and date separators (type 0). getItemViewType reads the type from the
 * item, and onCreateViewHolder chooses the holder from it. Each holder's bind() looks up its own
 * item with getItem(getBindingAdapterPosition()). DIFF_CALLBACK matches appointments by id and
 * separators by date, so a refresh updates rows in place.
 */
package co.torravel.nutrium.professionalappointment.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.Appointment;
import app.appointment.PatientLoader;
import app.dao2.DaoSession;
import app.databinding.ProfessionalAppointmentBinding;
import app.databinding.ProfessionalAppointmentSeparatorBinding;

import co.torravel.ikarian.R;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter.AppointmentListItem;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter.SeparatorItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import logging.Logger;

import utility.DateTimeUtils;

import java.util.Objects;

public final class ProfessionalAppointmentsPagingAdapter extends
    PagingDataAdapter<ProfessionalAppointmentsAdapter, RecyclerView.ViewHolder> {

  public final ProfessionalAppointmentsListener listener;
  /** The listener (the appointments fragment), under the name the row bindings read it. */
  public final ProfessionalAppointmentsListener fragment;

  public ProfessionalAppointmentsPagingAdapter(ProfessionalAppointmentsListener listener) {
    // DIFF_CALLBACK is a static field, so it is already set when this constructor passes it to
    // PagingDataAdapter.
    super(DIFF_CALLBACK);
    this.listener = listener;
    this.fragment = listener;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder holder;

    // View type 1 is an appointment row, anything else a date separator
    switch (viewType) {
      case 1:
        ProfessionalAppointmentBinding binding = ProfessionalAppointmentBinding.inflate(
          LayoutInflater.from(parent.getContext()),
          parent,
          false
        );
        holder = new ProfessionalAppointmentViewHolder(binding);
        break;

      default:
        ProfessionalAppointmentSeparatorBinding separatorBinding = ProfessionalAppointmentSeparatorBinding.inflate(
          LayoutInflater.from(parent.getContext()),
          parent,
          false
        );
        holder = new SeparatorViewHolder(separatorBinding);
        break;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates BaseViewHolder
    // subclasses. bind() reads its item by binding position, so position is not passed on.
    BaseViewHolder professionalAppointmentViewHolder = (BaseViewHolder) holder;
    professionalAppointmentViewHolder.bind();
  }

  @Override
  public int getItemViewType(int position) {
    // The type comes straight from the item: 1 for AppointmentListItem, 0 for SeparatorItem.
    ProfessionalAppointmentsAdapter item = getItem(position);
    return item.getType();
  }

  /**
   * T records the item type a holder expects. bind() takes no arguments and reads the item itself.
   */
  public abstract static class BaseViewHolder<T extends ProfessionalAppointmentsAdapter>
      extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
      super(view);
    }

    public abstract void bind();
  }

  public final class ProfessionalAppointmentViewHolder
      extends BaseViewHolder<AppointmentListItem> {
    public final ProfessionalAppointmentBinding binding;
    /** The adapter this row belongs to (the row binding reads its items and listener). */
    public final ProfessionalAppointmentsPagingAdapter adapter = ProfessionalAppointmentsPagingAdapter.this;

    public ProfessionalAppointmentViewHolder(ProfessionalAppointmentBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void bind() {
      // The row binding reads the holder. Its pending pass runs right away so it cannot later
      // overwrite the date text set below.
      binding.setItem(this);
      binding.executePendingBindings();
      // getBindingAdapterPosition counts within this adapter, not the ConcatAdapter, so 0 is the
      // first paged item even though the toggle card sits above it. Only that first row gets a
      // relative-day date.
      if (getBindingAdapterPosition() == 0) {
        AppointmentListItem item = (AppointmentListItem) getItem(getBindingAdapterPosition());
        String dateText = DateTimeUtils.formatRelativeDay(item.getDate(), this.itemView.getContext());
        TextView tvDate = this.itemView.findViewById(R.id.item_professional_appointment_tv_date);
        tvDate.setText(dateText);
      }
      // This holder is only created for type 1, so the item at its position is an
      // AppointmentListItem.
      AppointmentListItem item = (AppointmentListItem) getItem(getBindingAdapterPosition());
      Context context = itemView.getContext();
      Appointment appointment = item.appointment.appointment;
      DaoSession daoSession = appointment.daoSession;
      // Reloads the patient while the appointment is attached to a DAO session
      if (daoSession != null) {
        // Replaces the appointment's patient with the row loaded by patientId.
        appointment.patient = (Patient) daoSession.patientDao.load(appointment.patientId);
      }
      Patient patient = appointment.patient;
      // The avatar is loaded only when there is both a patient and a URL. Glide shows the patient
      // placeholder while loading and crops the image to a circle.
      if (patient != null && patient.avatarUrl != null) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable().load(patient.avatarUrl);
        requestBuilder.placeholder(
          ContextCompat.getDrawable(
            context,
            R.drawable.fb_avatar_patient
          )
        ).circleCrop().into(binding.avatarImage);
      } else {
        Logger.getInstance().log("ProfessionalAppointmentsAdapter patient or avatar url is null");
      }
    }
  }

  public final class SeparatorViewHolder extends BaseViewHolder<SeparatorItem> {
    public final ProfessionalAppointmentSeparatorBinding binding;

    public SeparatorViewHolder(ProfessionalAppointmentSeparatorBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void bind() {
      // The separator shows its date as a relative day (today, tomorrow, ...).
      SeparatorItem item = (SeparatorItem) getItem(getBindingAdapterPosition());
      // The binding's first pass, still pending, would clear the title that is set below.
      binding.executePendingBindings();
      binding.titleText.setText(DateTimeUtils.formatRelativeDay(item.getDate(), this.itemView.getContext()));
      binding.executePendingBindings();
    }
  }

  public static final DiffUtil.ItemCallback<ProfessionalAppointmentsAdapter> DIFF_CALLBACK =
      new DiffUtil.ItemCallback<ProfessionalAppointmentsAdapter>() {

    @Override
    public boolean areItemsTheSame(ProfessionalAppointmentsAdapter oldItem,
                                   ProfessionalAppointmentsAdapter newItem) {
      // Two appointment rows are the same item when their ids are equal; Objects.equals also
      // treats two null ids as equal. Two separators are the same when their dates are equal. A
      // separator and an appointment never match. For example, old and new rows that both have id
      // 7 are the same item even if other fields changed.
      return (
        oldItem.getType() == newItem.getType()
          && oldItem.getType() == 1
          && Objects.equals(
            ((AppointmentListItem) oldItem).appointment.appointment.id,
            ((AppointmentListItem) newItem).appointment.appointment.id
          )
      )
        || (
          oldItem.getType() == 0 && newItem.getType() == 0 &&
            oldItem.getDate().isEqual(newItem.getDate())
        );
    }

    @Override
    public boolean areContentsTheSame(ProfessionalAppointmentsAdapter oldItem,
                                      ProfessionalAppointmentsAdapter newItem) {
      // Run only after areItemsTheSame returned true, so both items share a type. For separators,
      // equal dates are enough.
      boolean appointmentContentsMatch = false;

      boolean separatorDateMatch = (
        oldItem.getType() == 0
          && oldItem.getDate().isEqual(newItem.getDate())
      );

      if (oldItem.getType() == newItem.getType()
        && oldItem.getType() == 1) {
          PatientLoader oldAppointment = ((AppointmentListItem) oldItem).appointment;
          PatientLoader newAppointment = ((AppointmentListItem) newItem).appointment;

          // beginDate, patient and patient name must be non-null on the old item, because equals
          // is called on them.
          appointmentContentsMatch = oldAppointment.appointment.beginDate.equals(newAppointment.appointment.beginDate);
          appointmentContentsMatch = appointmentContentsMatch
            && oldAppointment.appointment.schedulingStatus == newAppointment.appointment.schedulingStatus;
          appointmentContentsMatch = appointmentContentsMatch
            && Objects.equals(
              oldAppointment.appointment.workplaceName,
              newAppointment.appointment.workplaceName
            );
          appointmentContentsMatch = appointmentContentsMatch
            && Objects.equals(oldAppointment.patient.avatarUrl, newAppointment.patient.avatarUrl);
          appointmentContentsMatch = appointmentContentsMatch
            && oldAppointment.patient.name
              .equals(newAppointment.patient.name);
      }

      // Any one field that differs, such as a changed workplace name, makes the result false, and
      // the row is rebound.
      return appointmentContentsMatch || separatorDateMatch;
    }
  };

  /**
   * Marker type with no methods.
   */
  public interface ProfessionalAppointmentsListener {
  }
}
