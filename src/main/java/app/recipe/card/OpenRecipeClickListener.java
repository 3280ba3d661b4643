/*
 * Starts RecipeActivity for one recipe on click. It passes the recipe id and the dashboard page's
 * code as extras. The context and page are read from the holder's adapter at click time, not at
 * bind time.
 */
package app.recipe.card;

import android.content.Intent;
import android.view.View;

import co.torravel.nutrium.recipe.view.RecipeActivity;
import app.recipe.model.RecipeModel;

public final class OpenRecipeClickListener implements View.OnClickListener {
  public final BottomRecipesAdapter.BottomRecipeViewHolder holder;

  public final RecipeModel model;

  public OpenRecipeClickListener(BottomRecipesAdapter.BottomRecipeViewHolder holder,
      RecipeModel model) {

    this.holder = holder;
    this.model = model;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(holder.adapter.context, RecipeActivity.class);
    intent.putExtra("parcelable.recipe.id", model.recipe.id);
    intent.putExtra("recipe_activity.extra.dashboard_page", holder.adapter.dashboardPage.code);
    holder.adapter.context.startActivity(intent);
  }
}
