package co.torravel.nutrium.physicalactivitylog.network

import json.JsonKey

data class SyncPhysicalActivityLogRequestOptions(
    @field:JsonKey("after_updated_at") val afterUpdatedAt: String?
) {
    /**
     * Always true, so the sync response also reports logs deleted on the server.
     */
    @field:JsonKey("show_deleted") val showDeleted = true
}
