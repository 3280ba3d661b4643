/*
 * Stores the schedule summary in state and reports the delay in whole minutes, truncated by
 * TimeUnit; for example, 90,000 ms becomes 1.
 */
package app.preference.listener

import app.calretra.CalreTraTime
import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel
import java.util.concurrent.TimeUnit

fun PatientPreferencesViewModel.setMealShiftTime(
    value: String,
    interval: CalreTraTime
) {
    uiState = uiState.copy(mealPlanNotificationsTimeSummary = value)
    _uiState.postValue(uiState)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(interval.delayMillis)
    sendProperty("meal_plan_change_schedule", minutes)
}
