/*
 * A vertical list of the given recipes, one text row per recipe, built from the list handed to the
 * constructor. Tapping a row starts RecipeActivity with the recipe's id and the dashboard page's
 * code as extras.
 */
package recipes

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipe.model.RecipeEntity
import co.torravel.nutrium.enums.PatientDashboardPage
import co.torravel.nutrium.recipe.view.RecipeActivity

/**
 * The list of the patient's recipes shown by the drawer's recipes dialog; a recipe opens
 * RecipeActivity, which goes back to the given dashboard page.
 */
class RecipesListDialogView(
    context: Context,
    private val recipes: List<RecipeEntity>,
    private val dashboardPage: PatientDashboardPage,
) : RecyclerView(context) {

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = RecipesAdapter()
    }

    private inner class RecipesAdapter : RecyclerView.Adapter<RecipesAdapter.RecipeHolder>() {

        inner class RecipeHolder(val name: TextView) : RecyclerView.ViewHolder(name)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeHolder {
            val name = TextView(parent.context)
            /**
             * 16 dp turned into pixels for this screen; e.g. at density 2.0 the padding is 32 px
             * on each side.
             */
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            name.setPadding(padding, padding, padding, padding)
            /**
             * Full width, so the whole row takes the tap, not just the text.
             */
            name.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return RecipeHolder(name)
        }

        override fun getItemCount(): Int = recipes.size

        override fun onBindViewHolder(holder: RecipeHolder, position: Int) {
            val recipe = recipes[position]
            holder.name.text = recipe.name
            // The listener is set again on every bind, so a recycled row opens the recipe it now
            // shows rather than the one it first held.
            holder.name.setOnClickListener {
                val intent = Intent(context, RecipeActivity::class.java)
                intent.putExtra("parcelable.recipe.id", recipe.id)
                intent.putExtra("recipe_activity.extra.dashboard_page", dashboardPage.code)
                context.startActivity(intent)
            }
        }
    }
}
