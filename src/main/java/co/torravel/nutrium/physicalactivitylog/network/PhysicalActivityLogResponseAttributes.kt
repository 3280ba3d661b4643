/*
 * Attributes of a physical activity log read from a REST response, which Gson fills through the
 * SerializedName keys. The class extends RestAttributes and nests ExternalResponse for the linked
 * external record. Unlike the create request, it holds a physical activity code rather than an id,
 * and it adds steps and likedAt.
 */
package co.torravel.nutrium.physicalactivitylog.network

import co.torravel.nutrium.util.restclient.response.BaseRestResponse
import co.torravel.nutrium.util.restclient.response.RestAttributes
import com.google.gson.annotations.SerializedName

data class PhysicalActivityLogResponseAttributes(
    @SerializedName("date") val date: String,
    @SerializedName("physical_activity_code") val physicalActivityCode: String,
    @SerializedName("duration_in_minutes") val durationInMinutes: Int,
    @SerializedName("is_automatic_log") val isAutomaticLog: Boolean,
    @SerializedName("distance_in_meters") val distanceInMeters: Int?,
    @SerializedName("energy_in_kilocalories") val energyInKiloCalories: Int?,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("steps") val steps: Int?,
    @SerializedName("likedAt") val likedAt: String?,
    @SerializedName("external_physical_activity_log") val externalPhysicalActivityLog: ExternalResponse?,
    @SerializedName("alias") val alias: String?
) : RestAttributes() {
    /**
     * Holds only the external identifiers. It has no parameters field, so Gson skips that key if
     * the response includes it.
     */
    data class ExternalResponse(
        @SerializedName("external_id") val externalId: String,
        @SerializedName("external_application_id") val externalApplicationId: String,
        @SerializedName("external_physical_activity_log_type_id") val externalPhysicalActivityLogTypeId: Int
    ) : BaseRestResponse()
}
