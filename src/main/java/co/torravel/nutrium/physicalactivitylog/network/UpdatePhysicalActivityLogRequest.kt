package co.torravel.nutrium.physicalactivitylog.network

import json.JsonKey

/**
 * Update body without an id. The log to change has to be given apart from this body.
 */
data class UpdatePhysicalActivityLogRequest(
    @field:JsonKey("date") val date: String,
    @field:JsonKey("duration_in_minutes") val durationInMinutes: Int,
    @field:JsonKey("distance_in_meters") val distanceInMeters: Int?,
    @field:JsonKey("energy_in_kilocalories") val energyInKiloCalories: Int?
)
