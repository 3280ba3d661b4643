/*
 * Relationship holder for public activities that adds nothing to RestRelationships.
 */
package co.torravel.nutrium.publicactivity.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class PublicActivityRelationships extends RestRelationships {
}
