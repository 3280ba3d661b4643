/*
 * Emits the meal on analysisEvents; ShowMealAnalysisAction launches this for the analysis dialog.
 */
package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import app.meal.model.Meal

internal suspend fun showMealAnalysisDialogCoroutine(
    viewModel: PridaVelViewModel,
    analysis: Meal,
) {
    viewModel.analysisEvents.emit(analysis)
}
