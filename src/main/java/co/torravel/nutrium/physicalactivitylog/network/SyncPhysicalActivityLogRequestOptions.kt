/*
 * Gives sync options: an optional cutoff timestamp string and a deleted-records flag.
 */
package co.torravel.nutrium.physicalactivitylog.network

import com.google.gson.annotations.SerializedName

data class SyncPhysicalActivityLogRequestOptions(
    @field:SerializedName("after_updated_at") val afterUpdatedAt: String?
) {
    /**
     * Fixed at true and outside the constructor, so callers cannot turn it off.
     */
    @field:SerializedName("show_deleted") val showDeleted = true
}
