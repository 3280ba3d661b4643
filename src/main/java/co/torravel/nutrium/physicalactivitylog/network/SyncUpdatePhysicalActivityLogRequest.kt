/*
 * Describes an edit to an existing log in a sync batch. The edit carries only the date, duration,
 * distance and energy.
 */
package co.torravel.nutrium.physicalactivitylog.network

import com.google.gson.annotations.SerializedName

data class SyncUpdatePhysicalActivityLogRequest(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("date") val date: String,
    @field:SerializedName("duration_in_minutes") val durationInMinutes: Int,
    @field:SerializedName("distance_in_meters") val distanceInMeters: Int?,
    @field:SerializedName("energy_in_kilocalories") val energyInKiloCalories: Int?
) : SyncSinglePhysicalActivityLogRequest()
