package co.torravel.nutrium.physicalactivitylog.network

import com.google.gson.i_2
import ik.b_2

/**
 * The last three keys match the response's nested object, but "parameters" is sent only here.
 */
data class ExternalPhysicalActivityLogRequest(
    @b_2("external_id") val externalId: String,
    @b_2("external_application_id") val externalApplicationId: String,
    @b_2("external_physical_activity_log_type_id") val externalPhysicalActivityLogTypeId: Int,
    @b_2("parameters") val parameters: i_2
)
