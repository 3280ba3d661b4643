package app.appointments.bindings;

import app.appointment.PatientLoader;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter;

import collections.ItemLists;

import functions.EntryMapFunction;

/**
 * Turns one loaded patient entry into a one-item list holding its appointment row.
 */
public final class EntryFactory implements EntryMapFunction {

    public static final EntryFactory INSTANCE = new EntryFactory();

    @Override
    public final Object invoke(Object obj) {
      PatientLoader it = (PatientLoader) obj;
      return ItemLists.of(new ProfessionalAppointmentsAdapter.AppointmentListItem(it));
    }
  }
