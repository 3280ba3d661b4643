package co.torravel.nutrium.privavex.network

import co.torravel.nutrium.fooddiarymeal.network.SyncPrivaVexMealRequest
import ik.b_2

/**
 * Id and uuid are serialized from the getters, so both variants share the same keys.
 */
sealed interface SyncPrivaVexRequest {
    @get:b_2("id")
    val id: Long?

    @get:b_2("uuid")
    val uuid: String?

    data class NewOrUpdate(
            override val id: Long?,

            override val uuid: String?,

            @b_2("meal_plan_version_id")
            val mealPlanVersionId: Long?,

            @b_2("date")
            val date: String?,

            @b_2("food_diary_meals")
            val privaVexMeals: List<SyncPrivaVexMealRequest>
    ) : SyncPrivaVexRequest

    /**
     * Id is non-null here, so only diaries the server already knows can be sent as deleted.
     */
    data class Deleted(
            override val id: Long,

            override val uuid: String?
    ) : SyncPrivaVexRequest {

        /**
         * Always true, marking this entry as a deletion in the sync payload.
         */
        @b_2("was_deleted")
        val wasDeleted: Boolean = true
    }
}
