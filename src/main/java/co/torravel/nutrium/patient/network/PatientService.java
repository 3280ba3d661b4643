/*
 * Declares Retrofit endpoints for the patient list, one patient's general view, and listing,
 * confirming or cancelling a patient's appointments. The path templates are constants so the
 * annotations can refer to them, and every method asks for JSON through an Accept header. Only the
 * search variant of syncGetPatients returns an RxJava Observable. All the other methods run on the
 * calling thread and throw RetrofitError on failure.
 */
package co.torravel.nutrium.patient.network;

import co.torravel.nutrium.appointment.network.AppointmentAttributes;
import co.torravel.nutrium.appointment.network.AppointmentRelationships;
import co.torravel.nutrium.patients.network.PatientsResponse;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;

import app.patient.PatientDto;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.PATCH;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface PatientService {

  String PUBLIC_API_PATIENT = "/v2/patients/{patient}";
  String PUBLIC_API_PATIENTS = "/v2/patients";
  String PUBLIC_API_PATIENT_SHOW = "/v2/patients/{patient}/general_show";
  String PUBLIC_API_PATIENT_APPOINTMENTS = "/v2/patients/{patient}/appointments";
  String PUBLIC_API_APPOINTMENT_CONFIRM = "/v2/patients/{patient}/appointments/{appointment}/confirm";
  String PUBLIC_API_APPOINTMENT_CANCEL = "/v2/patients/{patient}/appointments/{appointment}/cancel";

  /**
   * This is the only reactive call. The request is made when the Observable is subscribed, not
   * when the method returns.
   */
  @GET(PUBLIC_API_PATIENTS)
  @Headers("Accept: application/json")
  Observable<PatientsResponse> syncGetPatients(
    @Query("page") int page,
    @Query("limit") int limit,
    @Query("search") String search);

  @GET(PUBLIC_API_PATIENTS)
  @Headers("Accept: application/json")
  PatientsResponse syncGetPatients(
      @Query("page") int page,
      @Query("limit")int limit);

  /**
   * This call blocks. PatientUpdateService reads its getData() and treats a RetrofitError with
   * HTTP status 404 as a patient deleted on the server.
   */
  @GET(PUBLIC_API_PATIENT_SHOW)
  @Headers("Accept: application/json")
  PatientDto syncGetPatientShow(@Path("patient") final long patientId);

  /**
   * Appointments
   */

  @GET(PUBLIC_API_PATIENT_APPOINTMENTS)
  @Headers("Accept: application/json")
  RestResponse<List<RestElement<AppointmentAttributes, AppointmentRelationships>>> syncGetAppointments(
    @Path("patient") final long patientId);

  /**
   * The PATCH carries no body, and the reply wraps the single updated appointment. Cancel below
   * works the same way.
   */
  @PATCH(PUBLIC_API_APPOINTMENT_CONFIRM)
  @Headers("Accept: application/json")
  RestResponse<RestElement<AppointmentAttributes, AppointmentRelationships>> syncConfirmAppointment(
    @Path("patient") final long patientId,
    @Path("appointment") final long appointmentId);

  @PATCH(PUBLIC_API_APPOINTMENT_CANCEL)
  @Headers("Accept: application/json")
  RestResponse<RestElement<AppointmentAttributes, AppointmentRelationships>> syncCancelAppointment(
    @Path("patient") final long patientId,
    @Path("appointment") final long appointmentId);
}
