/*
 * Orders notification schedule entries by scheduleTime alone, ignoring appointment and setting;
 * the times are read as nullable so Comparators.compareNullable can order them.
 */
package app.di

import comparators.Comparators
import java.time.LocalDateTime

/**
 * Compares two [AppointmentNotificationScheduleTime] objects based on their schedule time.
 */
class AppointmentScheduleTimeComparator : Comparator<AppointmentNotificationScheduleTime> {
	override fun compare(a: AppointmentNotificationScheduleTime, b: AppointmentNotificationScheduleTime): Int {
		val aTime: LocalDateTime? = a.scheduleTime
		val bTime: LocalDateTime? = b.scheduleTime

		return Comparators.compareNullable(aTime, bTime)
	}
}
