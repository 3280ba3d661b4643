/*
 * Turns a fetched page of responses into the stored appointments it covers, querying from since up
 * to the page's earliest createdAt.
 */
package app.appointment3

import app.appointment.Appointment
import utility.DateTimeUtils
import co.torravel.nutrium.appointment.network.AppointmentResponse
import java.time.LocalDateTime
import java.time.OffsetDateTime

internal class RemoteAppointmentsMapper(
  private val skipLimit: Boolean,
  private val minCount: Int,
  private val repository: AppointmentRepository,
  private val since: LocalDateTime
) : (List<AppointmentResponse>) -> List<Appointment> {

    override fun invoke(appointmentResponses: List<AppointmentResponse>): List<Appointment> {
        // With skipLimit, or a page shorter than minCount (for example 5 responses with minCount
        // 20), until stays null and the query passes since alone.
        val until = if (skipLimit || appointmentResponses.size < minCount) {
            null
        } else {
            val timeStamps: List<Long> = appointmentResponses.mapNotNull { appointment ->
                appointment.createdAt?.let {
                    OffsetDateTime.parse(it).toInstant().toEpochMilli()
                }
            }
            // Responses without createdAt are skipped, and it throws if none is left; createdAt
            // millis 500, 200 and 300 give 200.
            val nearestTime = timeStamps.minOrNull() ?: throw NoSuchElementException()
            DateTimeUtils.fromEpochMillis(nearestTime)
        }
        return AppointmentRepository.queryAppointments(repository, since, until)
    }
}
