/*
 * Builds the request bodies for syncing meals with the server. A NewOrUpdate carries the full meal
 * and its component requests, while a Deleted carries only the identity plus a deletion flag.
 */
package co.torravel.nutrium.fooddiarymeal.network

import co.torravel.nutrium.fooddiarymealcomponent.network.SyncPrivaVexBelteDorRequest
import com.google.gson.annotations.SerializedName

interface SyncPrivaVexMealRequest {

    @get:SerializedName("id")
    val id: Long?

    @get:SerializedName("uuid")
    val uuid: String?

    data class NewOrUpdate(
        override val id: Long?,

        override val uuid: String?,

        @SerializedName("meal_id")
        val mealId: Long?,

        @SerializedName("text")
        val text: String?,

        @SerializedName("hour")
        val hour: Int?,

        @SerializedName("minutes")
        val minutes: Int?,

        @SerializedName("meal_type_id")
        val mealTypeId: Int?,

        @SerializedName("food_diary_meal_components")
        val privaVexMealComponents: List<SyncPrivaVexBelteDorRequest>
    ) : SyncPrivaVexMealRequest

    /**
     * Unlike NewOrUpdate, id is required, so a deletion always names a server record.
     */
    data class Deleted(
        override val id: Long,
        override val uuid: String?
    ) : SyncPrivaVexMealRequest {

        /**
         * Fixed at true outside the constructor, so callers cannot change it while Gson still
         * writes it.
         */
        @SerializedName("was_deleted")
        val wasDeleted: Boolean = true
    }
}
