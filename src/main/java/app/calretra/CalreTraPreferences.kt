package app.calretra

import preferences.PreferencesStore

/**
 * The stored position of the chosen CalreTraTime (the preference that CallableTask reads too);
 * position 0 when never set.
 */
const val CALRETRA_TIME_PREFERENCE = "notification_preference_meal_notification_time"

val PreferencesStore.calreTraTimePosition: Int
    get() = getIntKey(CALRETRA_TIME_PREFERENCE, CalreTraTime.AT_MEAL_TIME.position) ?: CalreTraTime.AT_MEAL_TIME.position

fun PreferencesStore.saveCalreTraTimePosition(position: Int) {
    edit().apply {
        putIntKey(CALRETRA_TIME_PREFERENCE, position)
        commit()
    }
}
