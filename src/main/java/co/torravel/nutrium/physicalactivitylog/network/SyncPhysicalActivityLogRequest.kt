/*
 * Holds a whole sync call: a list of create, update or delete entries plus the options for the
 * call.
 */
package co.torravel.nutrium.physicalactivitylog.network

import com.google.gson.annotations.SerializedName

data class SyncPhysicalActivityLogRequest(
    @field:SerializedName("activities_to_sync") val logs: List<SyncSinglePhysicalActivityLogRequest>,
    @field:SerializedName("options") val options: SyncPhysicalActivityLogRequestOptions
)
