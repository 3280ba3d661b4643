package co.torravel.nutrium.physicalactivitylog.network

import ik.b_2

/**
 * The request identifies the activity by id, while the response attributes return a code.
 * Distance, energy, external log and alias are nullable; the other fields must always be given.
 */
data class CreatePhysicalActivityLogRequest(
    @b_2("date") val date: String,
    @b_2("physical_activity_id") val physicalActivityId: String,
    @b_2("duration_in_minutes") val durationInMinutes: Int,
    @b_2("is_automatic_log") val isAutomaticLog: Boolean,
    @b_2("distance_in_meters") val distanceInMeters: Int?,
    @b_2("energy_in_kilocalories") val energyInKiloCalories: Int?,
    @b_2("uuid") val uuid: String,
    @b_2("external_physical_activity_log") val externalPhysicalActivityLog: ExternalPhysicalActivityLogRequest?,
    @b_2("alias") val alias: String?
)
