package co.torravel.nutrium.physicalactivitylog.network

import json.JsonKey

/**
 * Create entry sent in a sync batch. It carries a client-made uuid and no server id, since the
 * record does not exist on the server yet. Optional values that are null may be left out.
 */
data class SyncCreatePhysicalActivityLogRequest(
    @field:JsonKey("date") val date: String,
    @field:JsonKey("physical_activity_id") val physicalActivityId: String,
    @field:JsonKey("duration_in_minutes") val durationInMinutes: Int,
    @field:JsonKey("is_automatic_log") val isAutomaticLog: Boolean,
    @field:JsonKey("distance_in_meters") val distanceInMeters: Int?,
    @field:JsonKey("energy_in_kilocalories") val energyInKiloCalories: Int?,
    @field:JsonKey("uuid") val uuid: String,
    @field:JsonKey("external_physical_activity_log") val externalPhysicalActivityLog: ExternalPhysicalActivityLogRequest?,
    @field:JsonKey("alias") val alias: String?
) : SyncSinglePhysicalActivityLogRequest()
