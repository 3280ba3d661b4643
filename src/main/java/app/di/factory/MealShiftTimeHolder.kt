/*
 * Wraps a single NotificationTimeStore as a read-only property, with no behaviour.
 */
package app.di.factory

import app.calretra.NotificationTimeStore

class MealShiftTimeHolder(val calreTraShiftTimeManager: NotificationTimeStore)
