/*
 * Stores the meal-plan toggle in state, posts it, then reports an enable or disable property with
 * no value.
 */
package app.preference.listener

import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel

fun PatientPreferencesViewModel.setMealPlanEnabled(
    checked: Boolean
) {
    uiState = uiState.copy(mealPlanNotificationsEnabled = checked)
    _uiState.postValue(uiState)
    val property = if (checked) {
        "meal_plan_enable_notifications"
    } else {
        "meal_plan_disable_notifications"
    }
    sendProperty(property, null)
}
