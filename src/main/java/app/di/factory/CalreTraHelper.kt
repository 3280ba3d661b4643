/*
 * Holds a NotificationTimeStore and a Context as read-only properties, with no behaviour.
 */
package app.di.factory

import android.content.Context
import app.calretra.NotificationTimeStore

class CalreTraHelper(
    val calreTraShiftTimeManager: NotificationTimeStore,
    val appContext: Context
)
