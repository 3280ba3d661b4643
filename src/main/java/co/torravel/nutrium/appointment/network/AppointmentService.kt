/*
 * Declares a Retrofit PATCH that confirms one appointment of one patient, asking for JSON and
 * returning the appointment as a REST element with attributes and relationships.
 */
package co.torravel.nutrium.appointment.network

import co.torravel.nutrium.util.restclient.response.RestElement
import co.torravel.nutrium.util.restclient.response.RestResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path

interface AppointmentService {

	@Headers("Accept: application/json")
	@PATCH(PUBLIC_API_APPOINTMENT_CONFIRM)
	fun confirmAppointment(
		@Path("patient") patientId: Long,
		@Path("appointment") appointmentId: Long
	): Single<RestResponse<RestElement<AppointmentAttributes, AppointmentRelationships>>>

	companion object {
		private const val PUBLIC_API_PATIENT_APPOINTMENTS = "/v2/patients/{patient}/appointments"
		// For patient 7 and appointment 42 this gives /v2/patients/7/appointments/42/confirm. The
		// leading slash makes Retrofit resolve it from the host root.
		private const val PUBLIC_API_APPOINTMENT_CONFIRM =
			"$PUBLIC_API_PATIENT_APPOINTMENTS/{appointment}/confirm"
	}
}
