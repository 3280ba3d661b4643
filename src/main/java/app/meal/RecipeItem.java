package app.meal;

import android.content.Context;

import app.recipe.model.RecipeEntity;
import co.torravel.ikarian.R;

/**
 * A recipe row of the meal dialog (MealAdapter): the recipe, its total time and its portions.
 */
public final class RecipeItem {
    public final Context context;
    public final RecipeEntity recipe;

    public RecipeItem(Context context, RecipeEntity recipe) {
        this.context = context;
        this.recipe = recipe;
    }

    /** The total time ("20 min"), or the preparation time; empty when the recipe has none. */
    public String getTime() {
        Integer minutes = recipe.totalTime != null ? recipe.totalTime : recipe.preparationTime;
        return minutes == null || minutes <= 0 ? "" : minutes + " min";
    }

    /** The number of portions the recipe yields ("2"); empty when unknown. */
    public String getPortions() {
        if (recipe.yield == null || recipe.yield <= 0) {
            return "";
        }
        double yield = recipe.yield;
        return yield == Math.rint(yield) ? String.valueOf((long) yield) : String.valueOf(yield);
    }

    /** The portions with the portion name ("2 bowl"). */
    public String getPortionsLabel() {
        String portions = getPortions();
        if (portions.isEmpty()) {
            return "";
        }
        return recipe.portionName == null || recipe.portionName.isEmpty()
                ? portions : portions + " " + recipe.portionName;
    }

    /** The "recipes" title row above the recipe rows. */
    public static final class Header {
    }
}
