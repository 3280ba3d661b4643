package app.waterintake2

import preferences.PreferencesStore

/**
 * Holds only the preferences store and declares no members.
 */
class IsWaterNotificationsTimeRangeFromMealPlanUseCase(
    private val sharedPreferences: PreferencesStore
)
