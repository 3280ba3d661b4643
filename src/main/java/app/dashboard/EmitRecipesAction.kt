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

/** The same emission as a coroutine block, as the Java listeners launch it (PatientDashboardListener). */
class EmitRecipesAction(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val recipes: List<RecipeEntity>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.emitRecipes(recipes)
}
