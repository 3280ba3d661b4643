package recipes

import auth.DispatchingCallback
import co.torravel.nutrium.util.restclient.response.RestElement
import holders.SomeRecipeHolder

/**
 * Turns the recipes of a server answer into the entities to store, one [SomeRecipeHolder] per
 * recipe, in the answer's order (the mapping is auth.DispatchingCallback's default kind).
 */
class RecipeRestMapper {
    @Suppress("UNCHECKED_CAST")
    fun map(elements: List<RestElement<*, *>>): List<SomeRecipeHolder> =
        DispatchingCallback(this, RECIPES).apply(elements) as List<SomeRecipeHolder>

    companion object {
        /** A kind that DispatchingCallback.apply has no case of: its default, the recipes. */
        const val RECIPES = 16
    }
}
