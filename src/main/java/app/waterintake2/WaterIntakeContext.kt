/*
 * Pairs the application context with the preferences store.
 */
package app.waterintake2

import android.content.Context
import preferences.PreferencesStore

class WaterIntakeContext(
    val appContext: Context,
    val sharedPreferences: PreferencesStore
)
