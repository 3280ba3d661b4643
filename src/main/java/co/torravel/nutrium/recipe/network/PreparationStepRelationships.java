/*
 * Empty subclass giving preparation step elements their own RestRelationships type.
 */
package co.torravel.nutrium.recipe.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class PreparationStepRelationships
    extends RestRelationships
{

}
