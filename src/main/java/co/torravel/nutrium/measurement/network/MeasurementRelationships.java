/*
 * Empty relationships type used as a type argument when measurement elements are parsed.
 */
package co.torravel.nutrium.measurement.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class MeasurementRelationships extends RestRelationships {
}
