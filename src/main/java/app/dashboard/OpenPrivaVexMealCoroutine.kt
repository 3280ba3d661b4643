/*
 * Emits OpenPrivaVexMealArgs to the view model's openPrivaVexMealEvents, pairing the meal's id,
 * converted to Long, with the given time.
 */
package app.dashboard

import app.meal.model.Meal
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import java.time.LocalDateTime

suspend fun openPrivaVexMealCoroutine(
    viewModel: PatientDashboardWidgetsViewModel,
    meal: Meal,
    time: LocalDateTime
) = viewModel.openPrivaVexMealEvents.emit(
    PatientDashboardWidgetsViewModel.OpenPrivaVexMealArgs(
        meal.id.toLong(),
        time
    )
)
