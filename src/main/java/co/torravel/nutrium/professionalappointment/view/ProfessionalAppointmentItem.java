package co.torravel.nutrium.professionalappointment.view;

/**
 * A row of the professional's appointment list as the row bindings name it: the list item model
 * of ProfessionalAppointmentsAdapter, whose row types (AppointmentListItem, SeparatorItem) it
 * shares.
 */
public interface ProfessionalAppointmentItem extends ProfessionalAppointmentsAdapter {
}
