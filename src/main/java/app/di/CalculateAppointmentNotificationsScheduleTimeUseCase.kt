/*
 * Holds the appointment and notification-setting repositories used for notification schedule
 * times.
 */
package app.di

import app.dao.Repository
import appointment.repository.AppointmentRepository

class CalculateAppointmentNotificationsScheduleTimeUseCase(val appointmentManager: AppointmentRepository, val appointmentNotificationSettingManager: Repository)
