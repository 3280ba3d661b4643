/*
 * Holds an appointment, one of its notification settings and the time that notification is
 * scheduled for, as an immutable value that compares equal field by field.
 */
package app.di

import app.appointment.Appointment
import notificationsetting.AppointmentNotificationSetting
import java.time.LocalDateTime

class AppointmentNotificationScheduleTime(appointment: Appointment, appointmentNotificationSetting: AppointmentNotificationSetting, scheduleTime: LocalDateTime) {

	val appointment: Appointment
	val appointmentNotificationSetting: AppointmentNotificationSetting
	val scheduleTime: LocalDateTime

	init {
		this.appointment = appointment
		this.appointmentNotificationSetting = appointmentNotificationSetting
		this.scheduleTime = scheduleTime
	}

	override fun toString(): String {
		return ("AppointmentNotificationScheduleTime(appointment=" + appointment +
				", appointmentNotificationSetting=" + appointmentNotificationSetting +
				", scheduleTime=" + scheduleTime + ")"
				)
	}

	/**
	 * Equal only when appointment, setting and schedule time all match, so a set keeps one entry
	 * per such triple.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AppointmentNotificationScheduleTime) return false

		if (appointment != other.appointment) return false
		if (appointmentNotificationSetting != other.appointmentNotificationSetting) return false
		if (scheduleTime != other.scheduleTime) return false

		return true
	}

	override fun hashCode(): Int {
		// Folds the three field hashes with multiplier 31 in the same order equals checks them;
		// for example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
		var result = appointment.hashCode()
		result = 31 * result + appointmentNotificationSetting.hashCode()
		result = 31 * result + scheduleTime.hashCode()
		return result
	}
}
