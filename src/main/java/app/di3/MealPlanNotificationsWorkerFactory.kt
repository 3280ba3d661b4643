/*
 * Bundles the preferences store, the meal plan scheduling use case and a ReminderRepository as
 * constructor properties, with no behaviour of its own.
 */
package app.di3

import app.work2.ReminderRepository
import preferences.PreferencesStore

class MealPlanNotificationsWorkerFactory(
    val sharedPreferences: PreferencesStore,
    val scheduleMealPlanNotificationsUseCase: ScheduleMealPlanNotificationsUseCase,
    val workManagerBuilderManager: ReminderRepository
)
