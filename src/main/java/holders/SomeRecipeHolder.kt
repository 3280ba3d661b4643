package holders

import app.recipe.model.RecipeEntity
import app.recipechoice.RecipeChoiceEntity
import app.recipecomponentchoice.RecipeComponentChoiceEntity
import preparationstep.PreparationStepEntity

/**
 * One recipe read from the server with the rows stored beside it: its components and their
 * choices, and its preparation steps (each linked to the recipe's id).
 */
data class SomeRecipeHolder(
    @JvmField val recipe: RecipeEntity,
    @JvmField val components: ValuePair<List<RecipeChoiceEntity>, List<RecipeComponentChoiceEntity>>,
    @JvmField val preparationSteps: List<PreparationStepEntity>,
)
