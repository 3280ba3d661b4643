/*
 * Emits the updated meal on mealUpdatedEvents; because emit suspends, this must run inside a
 * coroutine.
 */
package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import app.meal.model.Meal

internal suspend fun mealUpdatedCoroutine(
    viewModel: PridaVelViewModel,
    mealUpdated: Meal,
) {
    viewModel.mealUpdatedEvents.emit(mealUpdated)
}
