package co.torravel.nutrium.recipecomponent.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

/**
 * Present only so the choice elements can be typed as RestElement with a relationships parameter.
 */
public class RecipeComponentChoiceRelationships extends RestRelationships {
    // No relationships can be extracted
    // from a recipe component choice
}
