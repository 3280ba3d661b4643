/*
 * Marks one existing log, picked by its server id, as deleted in a sync batch.
 */
package co.torravel.nutrium.physicalactivitylog.network

import com.google.gson.annotations.SerializedName

data class SyncDeletePhysicalActivityLogRequest(
    @field:SerializedName("id") val id: Long
) : SyncSinglePhysicalActivityLogRequest() {

    /**
     * As a body property it is left out of equals, hashCode and copy, yet Gson still writes it as
     * true.
     */
    @field:SerializedName("is_deleted") val isDeleted = true
}
