/*
 * Gson type token that carries the full generic type of a list of appointment notification setting
 * RestElements, so a parser can rebuild it despite erasure.
 */
package app.network.types;

import co.torravel.nutrium.appointmentNotificationSetting.network.AppointmentNotificationSettingAttributes;
import co.torravel.nutrium.appointmentNotificationSetting.network.AppointmentNotificationSettingRelationships;
import co.torravel.nutrium.util.restclient.response.RestElement;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class AppointmentNotificationSettingListTypeToken
        extends TypeToken<List<RestElement<AppointmentNotificationSettingAttributes, AppointmentNotificationSettingRelationships>>> {}
