@file:JvmName("BottomRecipesAdapterFactory")

package app.recipe.card

import android.content.Context
import app.recipe.model.RecipeEntity
import co.torravel.nutrium.enums.PatientDashboardPage

/** The recipes list of the dashboard's recipes dialog, named as the dashboard calls it. */
fun BottomRecipesAdapter(
    context: Context,
    dashboardPages: Iterable<RecipeEntity>,
    currentPage: PatientDashboardPage,
): BottomRecipesAdapter = BottomRecipesAdapter(context, dashboardPages.toList(), currentPage)
