package app.recipe.model;

import android.content.Context;

/**
 * A stored recipe as the recipe screens show it (RecipeActivity header, summary cards).
 */
public final class RecipeModel {
    public final Context context;
    public final RecipeEntity entity;
    /** The same recipe, under the name the summary cards read. */
    public final RecipeEntity recipe;

    public RecipeModel(Context context, RecipeEntity entity) {
        this.context = context;
        this.entity = entity;
        this.recipe = entity;
    }

    /**
     * Whether the recipe has any of the details the information card lists (times, yield,
     * portion).
     */
    public boolean hasDetails() {
        return entity.preparationTime != null || entity.totalTime != null || entity.yield != null
                || entity.portion != null || (entity.portionName != null && !entity.portionName.isEmpty());
    }
}
