package app.waterintake2

import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import preferences.PreferencesStore

/**
 * The water intake reminder values kept in the preferences store (the status preference is the one
 * the settings screen shows as notification_preference_water_intake_notification_status).
 */
const val WATER_INTAKE_NOTIFICATIONS_STATUS = "notification_preference_water_intake_notification_status"
const val WATER_INTAKE_NOTIFICATIONS_SCHEDULED = "water_intake_notifications_scheduled"
const val WATER_INTAKE_NOTIFICATIONS_SCHEDULE_TIME = "water_intake_notifications_schedule_time"

/** The stored status; reminders are on when nothing was stored. */
var PreferencesStore.waterIntakeNotificationsStatus: WaterIntakeNotificationsStatus
    get() = WaterIntakeNotificationsStatus.fromCode(
        getIntKey(WATER_INTAKE_NOTIFICATIONS_STATUS, WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED.code)
    ) ?: WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED
    set(value) {
        edit().apply {
            putIntKey(WATER_INTAKE_NOTIFICATIONS_STATUS, value.code)
            commit()
        }
    }

/** Whether the daily water intake reminders work was enqueued. */
var PreferencesStore.areWaterIntakeNotificationsScheduled: Boolean
    get() = getBoolean(WATER_INTAKE_NOTIFICATIONS_SCHEDULED, false) ?: false
    set(value) {
        edit().apply {
            putBoolean(WATER_INTAKE_NOTIFICATIONS_SCHEDULED, value)
            commit()
        }
    }

/** When today's reminders were last scheduled (epoch millis, 0 when never). */
var PreferencesStore.lastWaterIntakeNotificationsScheduleTime: Long
    get() = getLong(WATER_INTAKE_NOTIFICATIONS_SCHEDULE_TIME, 0L) ?: 0L
    set(value) {
        edit().apply {
            putLong(WATER_INTAKE_NOTIFICATIONS_SCHEDULE_TIME, value)
            commit()
        }
    }
