package co.torravel.nutrium.professionalappointment.view;

import app.appointment.PatientLoader;

import java.time.LocalDate;

import utility.DateTimeUtils;

/**
 * List item model. getType() returns the view type used by ProfessionalAppointmentsPagingAdapter, and
 * getDate() is used for diffing and date labels.
 */
public interface ProfessionalAppointmentsAdapter {

  int getType();

  LocalDate getDate();

  final class AppointmentListItem implements ProfessionalAppointmentsAdapter {
    public final PatientLoader appointment;
    /** The same loaded appointment, under the name the appointment row binding reads it. */
    public final PatientLoader content;

    public AppointmentListItem(PatientLoader appointment) {
      this.appointment = appointment;
      this.content = appointment;
    }

    // View type of appointment rows
    @Override
    public int getType() {
      return 1;
    }

    @Override
    public LocalDate getDate() {
      // The local date of the appointment's beginDate, so rows on the same day share a date.
      return DateTimeUtils.toLocalDate2(appointment.appointment.beginDate);
    }
  }

  final class SeparatorItem implements ProfessionalAppointmentsAdapter {
    public final LocalDate date;

    public SeparatorItem(LocalDate date) {
      this.date = date;
    }

    // View type of date separators
    @Override
    public int getType() {
      return 0;
    }

    @Override
    public LocalDate getDate() {
      return date;
    }
  }
}
