package app.appointment3

import app.appointment.Appointment
import utility.DateTimeUtils
import co.torravel.nutrium.appointment.network.AppointmentResponse
import java.time.LocalDateTime
import java.time.OffsetDateTime

internal class LocalAppointmentsQuery(
  private val skipLimit: Boolean,
  private val minCount: Int,
  private val repository: AppointmentRepository,
  private val since: LocalDateTime
) : (List<AppointmentResponse>) -> List<Appointment> {

    override fun invoke(appointmentResponses: List<AppointmentResponse>): List<Appointment> {
        // No lower bound when limits are skipped or the page is shorter than minCount, so only
        // since bounds the query.
        val until = if (skipLimit || appointmentResponses.size < minCount) {
            null
        } else {
            val timeStamps: List<Long> = appointmentResponses.mapNotNull { appointment ->
                appointment.createdAt?.let {
                    OffsetDateTime.parse(it).toInstant().toEpochMilli()
                }
            }
            // Takes the last createdAt in response order, not the smallest value; throws when
            // every createdAt is null.
            val nearestTime = timeStamps.lastOrNull() ?: throw NoSuchElementException()
            DateTimeUtils.fromEpochMillis(nearestTime)
        }
        // A backward page replaces the rows that begin before since.
        return AppointmentRepository.queryAppointments(repository, until ?: DateTimeUtils.fromEpochMillis(0), since)
    }
}
