/*
 * Carries the same edit fields as a sync update, minus the id. It does not extend the sync base
 * type, so it cannot go in a sync batch.
 */
package co.torravel.nutrium.physicalactivitylog.network

import com.google.gson.annotations.SerializedName

data class UpdatePhysicalActivityLogRequest(
    @field:SerializedName("date") val date: String,
    @field:SerializedName("duration_in_minutes") val durationInMinutes: Int,
    @field:SerializedName("distance_in_meters") val distanceInMeters: Int?,
    @field:SerializedName("energy_in_kilocalories") val energyInKiloCalories: Int?
)
