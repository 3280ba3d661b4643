/*
 * Builds one StepItem per preparation step of the recipe, in the order getPreparationSteps returns
 * them.
 */
package preparation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.recipe.model.RecipeEntity;
import preparationstep.PreparationStepEntity;

/**
 * The preparation steps of a stored recipe, in order, as step rows.
 */
public final class RecipeStepProvider {
    public final Context context;
    public final RecipeEntity recipe;

    public RecipeStepProvider(Context context, RecipeEntity recipe) {
        this.context = context;
        this.recipe = recipe;
    }

    /**
     * A recipe with no steps gives an empty list, never null.
     */
    public List<StepItem> getSteps() {
        List<StepItem> steps = new ArrayList<>();
        // Clears the recipe's cached steps so getPreparationSteps loads them afresh rather than
        // returning a list read earlier.
        recipe.resetPreparationSteps();
        for (PreparationStepEntity step : recipe.getPreparationSteps()) {
            steps.add(new StepItem(step));
        }
        return steps;
    }
}
