/*
 * Pairs an appointment with the time its videoconference notification is scheduled for, as an
 * immutable value compared on both fields.
 */
package app.di

import app.appointment.Appointment
import java.time.LocalDateTime

class AppointmentVideoconferenceNotificationScheduleTime(appointment: Appointment, scheduleTime: LocalDateTime) {

	val appointment: Appointment
	val scheduleTime: LocalDateTime

	init {
		this.appointment = appointment
		this.scheduleTime = scheduleTime
	}

	override fun toString(): String {
		return ("AppointmentVideoconferenceNotificationScheduleTime(appointment=" + appointment +
				", scheduleTime=" + scheduleTime + ")"
				)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AppointmentVideoconferenceNotificationScheduleTime) return false

		if (appointment != other.appointment) return false
		if (scheduleTime != other.scheduleTime) return false

		return true
	}

	override fun hashCode(): Int {
		// Combines the two hashes equals relies on with multiplier 31; for example, hashes 5 and 7
		// give 5*31+7 = 162.
		var result = appointment.hashCode()
		result = 31 * result + scheduleTime.hashCode()
		return result
	}
}
