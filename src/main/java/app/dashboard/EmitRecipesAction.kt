package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import app.recipe.model.RecipeEntity
/**
 * Suspends until _recipesFlow accepts the list. An empty list is still emitted.
 */
internal suspend fun PatientDashboardWidgetsViewModel.emitRecipes(
    recipes: List<RecipeEntity>
) {
    _recipesFlow.emit(recipes)
}
