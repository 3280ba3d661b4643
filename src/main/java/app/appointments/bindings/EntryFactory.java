/*
 * Stateless one-to-one mapping for the flatMap in AppointmentMapper: each PatientLoader yields a
 * single-element list holding one AppointmentListItem, so the flat map adds or drops no rows.
 */
package app.appointments.bindings;

import app.appointment.PatientLoader;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

public final class EntryFactory implements Function1<PatientLoader, Iterable<ProfessionalAppointmentsAdapter>> {

    public static final EntryFactory INSTANCE = new EntryFactory();

    @Override
    public final Iterable<ProfessionalAppointmentsAdapter> invoke(PatientLoader obj) {
      PatientLoader it = (PatientLoader) obj;
      return Collections.singletonList(new ProfessionalAppointmentsAdapter.AppointmentListItem(it));
    }
  }
