/*
 * Orders videoconference schedule entries by scheduleTime only, ignoring which appointment each
 * belongs to.
 */
package app.di

import comparators.Comparators
import java.time.LocalDateTime

/**
 * Compares two [AppointmentVideoconferenceNotificationScheduleTime] objects based on their schedule time.
 */
class VideoconferenceScheduleTimeComparator : Comparator<AppointmentVideoconferenceNotificationScheduleTime> {
	override fun compare(a: AppointmentVideoconferenceNotificationScheduleTime, b: AppointmentVideoconferenceNotificationScheduleTime): Int {
		// The non-null times are widened to nullable to fit Comparators.compareNullable.
		val aTime: LocalDateTime? = a.scheduleTime
		val bTime: LocalDateTime? = b.scheduleTime

		return Comparators.compareNullable(aTime, bTime)
	}
}
