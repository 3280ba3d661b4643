/*
 * Adds nothing to RestRelationships, so it carries only what that base class defines.
 */
package co.torravel.nutrium.mealplan.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class RecipeRelationships extends RestRelationships {
}
