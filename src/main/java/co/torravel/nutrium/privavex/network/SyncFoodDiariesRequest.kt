/*
 * Sync upload body: an optional after_updated_at value and the diary entries to send.
 */
package co.torravel.nutrium.privavex.network

import com.google.gson.annotations.SerializedName

data class SyncFoodDiariesRequest(
        @SerializedName("after_updated_at")
        val afterUpdatedAt: String?,

        @SerializedName("food_diaries")
        val foodDiaries: List<SyncPrivaVexRequest>
)
