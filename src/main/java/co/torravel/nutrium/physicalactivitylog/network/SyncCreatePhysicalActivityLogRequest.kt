/*
 * Describes one new physical activity log as the JSON body entry Gson writes within a sync batch.
 * Each field uses @field so Gson sees the name on the backing field. Distance, energy, the
 * external log and alias may be null.
 */
package co.torravel.nutrium.physicalactivitylog.network

import com.google.gson.annotations.SerializedName

data class SyncCreatePhysicalActivityLogRequest(
    @field:SerializedName("date") val date: String,
    @field:SerializedName("physical_activity_id") val physicalActivityId: String,
    @field:SerializedName("duration_in_minutes") val durationInMinutes: Int,
    @field:SerializedName("is_automatic_log") val isAutomaticLog: Boolean,
    @field:SerializedName("distance_in_meters") val distanceInMeters: Int?,
    @field:SerializedName("energy_in_kilocalories") val energyInKiloCalories: Int?,
    @field:SerializedName("uuid") val uuid: String,
    @field:SerializedName("external_physical_activity_log") val externalPhysicalActivityLog: ExternalPhysicalActivityLogRequest?,
    @field:SerializedName("alias") val alias: String?
) : SyncSinglePhysicalActivityLogRequest()
