/*
 * Emits the recipe list on recipesEvents; because it suspends, it needs a coroutine.
 */
package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import app.recipe.model.RecipeEntity

internal suspend fun showRecipesCoroutine(
    viewModel: PridaVelViewModel,
    recipes: List<RecipeEntity>,
) {
    viewModel.recipesEvents.emit(recipes)
}
