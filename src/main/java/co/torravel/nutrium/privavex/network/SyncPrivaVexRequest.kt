/*
 * Each diary in a sync upload is either a full diary to create or update, or a deletion marker
 * carrying only id, uuid and a was_deleted flag.
 */
package co.torravel.nutrium.privavex.network

import co.torravel.nutrium.fooddiarymeal.network.SyncPrivaVexMealRequest
import com.google.gson.annotations.SerializedName

sealed interface SyncPrivaVexRequest {
    @get:SerializedName("id")
    val id: Long?

    @get:SerializedName("uuid")
    val uuid: String?

    data class NewOrUpdate(
            override val id: Long?,

            override val uuid: String?,

            @SerializedName("meal_plan_version_id")
            val mealPlanVersionId: Long?,

            @SerializedName("date")
            val date: String?,

            @SerializedName("food_diary_meals")
            val privaVexMeals: List<SyncPrivaVexMealRequest>
    ) : SyncPrivaVexRequest

    /**
     * Unlike NewOrUpdate, the id here cannot be null.
     */
    data class Deleted(
            override val id: Long,

            override val uuid: String?
    ) : SyncPrivaVexRequest {

        /**
         * Declared in the body rather than the constructor, so callers cannot set it and it is
         * always true.
         */
        @SerializedName("was_deleted")
        val wasDeleted: Boolean = true
    }
}
