/*
 * Bundles a NotificationTimeStore with a ScheduleMealPlanNotificationsUseCase as read-only
 * properties; it has no behaviour of its own.
 */
package app.di.factory

import app.di3.ScheduleMealPlanNotificationsUseCase
import app.calretra.NotificationTimeStore

class CalreTraScheduler(
    val calreTraShiftTimeManager: NotificationTimeStore,
    val scheduleMealPlanNotificationsUseCase: ScheduleMealPlanNotificationsUseCase
)
