/*
 * Describes the external record linked to a log being created, nested inside
 * CreatePhysicalActivityLogRequest.
 */
package co.torravel.nutrium.physicalactivitylog.network

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * parameters is a raw JsonElement, so any JSON shape passes through unconverted.
 */
data class ExternalPhysicalActivityLogRequest(
    @SerializedName("external_id") val externalId: String,
    @SerializedName("external_application_id") val externalApplicationId: String,
    @SerializedName("external_physical_activity_log_type_id") val externalPhysicalActivityLogTypeId: Int,
    @SerializedName("parameters") val parameters: JsonElement
)
