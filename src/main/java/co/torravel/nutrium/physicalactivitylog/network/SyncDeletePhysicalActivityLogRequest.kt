package co.torravel.nutrium.physicalactivitylog.network

import json.JsonKey

/**
 * Delete entry in a sync batch: only the server id plus a fixed deletion flag.
 */
data class SyncDeletePhysicalActivityLogRequest(
    @field:JsonKey("id") val id: Long
) : SyncSinglePhysicalActivityLogRequest() {

    /**
     * Declared in the body, so it stays out of the constructor, equals and copy. It is always
     * true.
     */
    @field:JsonKey("is_deleted") val isDeleted = true
}
