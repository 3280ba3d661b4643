/*
 * Empty subclass giving recipe component elements their own RestRelationships type.
 */
package co.torravel.nutrium.recipe.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class RecipeComponentRelationships
    extends RestRelationships
{

}
