/*
 * Gives physical activity log REST elements their own relationships type, adding no members to
 * RestRelationships.
 */
package co.torravel.nutrium.physicalactivitylog.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class PhysicalActivityLogRelationships extends RestRelationships {
}
