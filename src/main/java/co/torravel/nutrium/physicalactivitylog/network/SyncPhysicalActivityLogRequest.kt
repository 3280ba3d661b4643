package co.torravel.nutrium.physicalactivitylog.network

import json.JsonKey

/**
 * One sync batch. The logs list may mix create, update and delete entries.
 */
data class SyncPhysicalActivityLogRequest(
    @field:JsonKey("activities_to_sync") val logs: List<SyncSinglePhysicalActivityLogRequest>,
    @field:JsonKey("options") val options: SyncPhysicalActivityLogRequestOptions
)
