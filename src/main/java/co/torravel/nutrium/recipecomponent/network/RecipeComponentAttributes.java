/*
 * Gson model for a recipe component's REST attributes: the recipe_component_choices JSON array
 * becomes a list of choice elements, each pairing RecipeComponentChoiceAttributes with the empty
 * RecipeComponentChoiceRelationships type.
 */
package co.torravel.nutrium.recipecomponent.network;

import co.torravel.nutrium.recipecomponentchoice.network.RecipeComponentChoiceAttributes;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipeComponentAttributes extends RestAttributes {

    @SerializedName("recipe_component_choices")
    private List<RestElement<RecipeComponentChoiceAttributes, RecipeComponentChoiceRelationships>> mRecipeComponentChoices;

    /**
     * Returns the parsed list as it stands, or null when the JSON had no such key.
     */
    public List<RestElement<RecipeComponentChoiceAttributes, RecipeComponentChoiceRelationships>> getRecipeComponentChoices() {
        return mRecipeComponentChoices;
    }
}
