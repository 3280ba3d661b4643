/*
 * Declares no relationships beyond those in the RestRelationships base.
 */
package co.torravel.nutrium.misavex.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class MisaVexRelationships extends RestRelationships {

}
