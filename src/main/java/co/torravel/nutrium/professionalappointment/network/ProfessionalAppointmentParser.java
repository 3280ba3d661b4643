/*
 * Turns one AppointmentResponse into an Appointment and its Patient, and keeps both for the
 * getters. parseAppointmentResponse has to be called first; until then both getters return null.
 * Each call replaces both results.
 */
package co.torravel.nutrium.professionalappointment.network;

import co.torravel.nutrium.appointment.network.AppointmentResponse;
import co.torravel.nutrium.appointment.network.BasePatientResponse;
import co.torravel.nutrium.patient.Patient;

import app.appointment.Appointment;

public class ProfessionalAppointmentParser {

  private Appointment mAppointment;
  private Patient mPatient;

  /**
   * Fields the response does not carry are passed as null or false. The phone number fills two
   * argument slots of the Patient constructor.
   */
  private void parsePatientResponse(BasePatientResponse patientResponse) {
    mPatient = new Patient(
        patientResponse.getId(),
        patientResponse.getName(),
        null,
        patientResponse.getGender(),
        null,
        patientResponse.getCountryOfResidence(),
        null,
        null,
        patientResponse.getPhoneNumber(),
        patientResponse.getEmail(),
        patientResponse.getPhoneNumber(),
        null,
        null,
        null,
        patientResponse.getWorkplaceId(),
        patientResponse.getAvatarUrlWithHost(),
        null,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        false,
        null,
        null,
        true,
        true,
        null,
        null,
        null,
        null
    );
    // Birthdate and the two timestamps are applied through setters after construction, not through
    // constructor arguments.
    mPatient.setBirthdateFromString(patientResponse.getBirthdate());
    mPatient.setCreatedAt(patientResponse.getCreatedAt());
    mPatient.setUpdatedAt(patientResponse.getUpdatedAt());
  }

  public void parseAppointmentResponse(AppointmentResponse appointmentResponse) {
    // The four null slots are values this response does not carry. The dates are applied
    // afterwards through setters.
    mAppointment = new Appointment(
        appointmentResponse.getId(),
        null,
        null,
        appointmentResponse.getStatus(),
        null,
        appointmentResponse.getSchedulingNotes(),
        appointmentResponse.getFinalNotes(),
        appointmentResponse.getConversationId(),
        appointmentResponse.getSchedulingStatusId(),
        appointmentResponse.getWorkplaceId(),
        appointmentResponse.getWorkplaceName(),
        appointmentResponse.getVideoconferenceSourceId(),
        appointmentResponse.getVideoconferenceUrl(),
        appointmentResponse.getPatientId(),
        null,
        null
    );
    mAppointment.setBeginDate(appointmentResponse.getBeginDate());
    mAppointment.setEndDate(appointmentResponse.getEndDate());
    mAppointment.setSchedulingDate(appointmentResponse.getSchedulingDate());
    mAppointment.setCreatedAt(appointmentResponse.getCreatedAt());
    mAppointment.setUpdatedAt(appointmentResponse.getUpdatedAt());

    // The patient is parsed last. If getPatient() returns null, this throws NullPointerException
    // after mAppointment has already been replaced, so the two results no longer match.
    parsePatientResponse(appointmentResponse.getPatient());
  }

  public Appointment getAppointment() {
    return mAppointment;
  }

  public Patient getPatient() {
    return mPatient;
  }
}
