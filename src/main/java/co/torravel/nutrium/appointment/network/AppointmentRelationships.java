/*
 * Empty type that fills the relationships slot of appointment RestElements.
 */
package co.torravel.nutrium.appointment.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class AppointmentRelationships extends RestRelationships {

}
