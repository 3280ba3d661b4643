/*
 * Request body for creating a physical activity log. Gson maps each field to the snake_case JSON
 * key in its SerializedName annotation, and the body can carry an optional nested external log
 * record.
 */
package co.torravel.nutrium.physicalactivitylog.network

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields are left out of the JSON under Gson's default settings.
 */
data class CreatePhysicalActivityLogRequest(
    @SerializedName("date") val date: String,
    @SerializedName("physical_activity_id") val physicalActivityId: String,
    @SerializedName("duration_in_minutes") val durationInMinutes: Int,
    @SerializedName("is_automatic_log") val isAutomaticLog: Boolean,
    @SerializedName("distance_in_meters") val distanceInMeters: Int?,
    @SerializedName("energy_in_kilocalories") val energyInKiloCalories: Int?,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("external_physical_activity_log") val externalPhysicalActivityLog: ExternalPhysicalActivityLogRequest?,
    @SerializedName("alias") val alias: String?
)
