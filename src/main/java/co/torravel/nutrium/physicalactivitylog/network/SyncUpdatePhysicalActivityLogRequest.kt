package co.torravel.nutrium.physicalactivitylog.network

import json.JsonKey

/**
 * Update entry in a sync batch. It names the log by server id and changes only the date, duration,
 * distance and energy.
 */
data class SyncUpdatePhysicalActivityLogRequest(
    @field:JsonKey("id") val id: Long,
    @field:JsonKey("date") val date: String,
    @field:JsonKey("duration_in_minutes") val durationInMinutes: Int,
    @field:JsonKey("distance_in_meters") val distanceInMeters: Int?,
    @field:JsonKey("energy_in_kilocalories") val energyInKiloCalories: Int?
) : SyncSinglePhysicalActivityLogRequest()
