/*
 * Groups the analytics instance, preference store and session-count use case so they travel as one
 * object.
 */
package app.dispatch2

import com.google.firebase.analytics.FirebaseAnalytics
import preferences.PreferencesStore
import session.GetSessionCountUseCase

class AnalyticsSetup(
    @JvmField val analyticsInstance: FirebaseAnalytics,
    @JvmField val sharedPreferences: PreferencesStore,
    @JvmField val getSessionCountUseCase: GetSessionCountUseCase,
)
