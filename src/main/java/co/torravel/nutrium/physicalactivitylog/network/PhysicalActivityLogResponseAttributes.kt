package co.torravel.nutrium.physicalactivitylog.network

import co.torravel.nutrium.util.restclient.response.BaseRestResponse
import co.torravel.nutrium.util.restclient.response.RestAttributes
import ik.b_2

/**
 * The response reports the activity by "physical_activity_code", not the id that was sent. The
 * "likedAt" key is camelCase, unlike the other snake_case keys, so it must stay spelled that way.
 * The "steps" and "likedAt" fields exist only in the response.
 */
data class PhysicalActivityLogResponseAttributes(
    @b_2("date") val date: String,
    @b_2("physical_activity_code") val physicalActivityCode: String,
    @b_2("duration_in_minutes") val durationInMinutes: Int,
    @b_2("is_automatic_log") val isAutomaticLog: Boolean,
    @b_2("distance_in_meters") val distanceInMeters: Int?,
    @b_2("energy_in_kilocalories") val energyInKiloCalories: Int?,
    @b_2("uuid") val uuid: String,
    @b_2("steps") val steps: Int?,
    @b_2("likedAt") val likedAt: String?,
    @b_2("external_physical_activity_log") val externalPhysicalActivityLog: ExternalResponse?,
    @b_2("alias") val alias: String?
) : RestAttributes() {
    /**
     * This object has no "parameters" field, so the parameters sent in a request never come back
     * here.
     */
    data class ExternalResponse(
        @b_2("external_id") val externalId: String,
        @b_2("external_application_id") val externalApplicationId: String,
        @b_2("external_physical_activity_log_type_id") val externalPhysicalActivityLogTypeId: Int
    ) : BaseRestResponse()
}
