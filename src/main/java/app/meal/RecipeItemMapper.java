package app.meal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.recipe.model.RecipeEntity;

/**
 * The recipes of a meal as MealAdapter's recipe rows, in the given order.
 */
public final class RecipeItemMapper {
    private RecipeItemMapper() {
    }

    public static List<RecipeItem> toItems(Context context, List<RecipeEntity> recipes) {
        List<RecipeItem> items = new ArrayList<>();
        for (RecipeEntity recipe : recipes) {
            items.add(new RecipeItem(context, recipe));
        }
        return items;
    }
}
