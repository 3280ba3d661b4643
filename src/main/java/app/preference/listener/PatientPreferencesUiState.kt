/*
 * Immutable snapshot of the preferences screen. Defaults mean all notifications are on and no
 * summaries are set; handlers change one field at a time through copy.
 */
package app.preference.listener

import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus

data class PatientPreferencesUiState(
    val notificationsEnabled: Boolean = true,
    val waterIntakeNotificationsStatus: WaterIntakeNotificationsStatus = WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED,
    val liquidContainerTypeSummary: String? = null,
    val waterIntakeNotificationsRangeSummary: String? = null,
    val mealPlanNotificationsEnabled: Boolean = true,
    val mealPlanNotificationsTimeSummary: String? = null
)
