/*
 * Sends a fixed recipe list to one of two view model streams when collect runs. An empty list
 * emits Unit on noRecipesEvents, and any other list goes out whole on openRecipesEvents.
 */
package app.callbacks3

import app.recipe.model.RecipeEntity
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

class OpenRecipesCollector(
    private val recipes: List<RecipeEntity>,
    private val viewModel: PatientDashboardViewModel
) {
    suspend fun collect() {
        if (recipes.isEmpty()) {
            viewModel.noRecipesEvents.emit(Unit)
        } else {
            viewModel.openRecipesEvents.emit(recipes)
        }
    }
}
