/*
 * Empty subclass of RestRelationships that adds no fields or behaviour of its own.
 */
package co.torravel.nutrium.patient.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class PatientRelationships extends RestRelationships {

}
