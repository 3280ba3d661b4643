/*
 * Adds nothing to RestRelationships; the setting resource declares no relationship fields of its
 * own.
 */
package co.torravel.nutrium.appointmentNotificationSetting.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class AppointmentNotificationSettingRelationships extends RestRelationships {
}
