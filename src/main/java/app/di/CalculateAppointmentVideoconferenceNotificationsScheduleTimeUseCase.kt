/*
 * Holds the appointment repository used for videoconference notification schedule times.
 */
package app.di

import appointment.repository.AppointmentRepository

class CalculateAppointmentVideoconferenceNotificationsScheduleTimeUseCase(
	val appointmentManager: AppointmentRepository)
