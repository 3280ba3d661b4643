package co.torravel.nutrium.privavex.network

import ik.b_2

/**
 * A null afterUpdatedAt is sent as is, leaving the server to choose how far back to return
 * changes.
 */
data class SyncFoodDiariesRequest(
        @b_2("after_updated_at")
        val afterUpdatedAt: String?,

        @b_2("food_diaries")
        val foodDiaries: List<SyncPrivaVexRequest>
)
