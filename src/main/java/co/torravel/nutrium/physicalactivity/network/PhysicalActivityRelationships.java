package co.torravel.nutrium.physicalactivity.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

/**
 * Relationships of a physical activity element. The catalogue's activities link to nothing, so it
 * has no entries.
 */
public class PhysicalActivityRelationships extends RestRelationships {
}
