package app.waterintake2

import preferences.PreferencesStore

/**
 * Holds only the preferences store and declares no members.
 */
class IsWaterNotificationsTimeRangeFromMealPlanUseCase(
    private val sharedPreferences: PreferencesStore
)
{
    /** The store, under the name the Java callers (app.service.WaterLogTask) read. */
    @JvmField
    val preferencesStore: PreferencesStore = sharedPreferences
}
