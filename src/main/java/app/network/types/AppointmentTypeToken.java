/*
 * Gson type token keeping the generic type of one appointment RestElement, with its attributes and
 * relationships, past erasure.
 */
package app.network.types;

import co.torravel.nutrium.appointment.network.AppointmentAttributes;
import co.torravel.nutrium.appointment.network.AppointmentRelationships;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.reflect.TypeToken;

public final class AppointmentTypeToken extends TypeToken<RestElement<AppointmentAttributes, AppointmentRelationships>> {}
