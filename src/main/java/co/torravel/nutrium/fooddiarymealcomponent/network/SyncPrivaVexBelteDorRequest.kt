/*
 * Gson request bodies for syncing one meal component. The sealed type has a deletion shape and a
 * create-or-update shape, and both carry id and uuid.
 */
package co.torravel.nutrium.fooddiarymealcomponent.network

import com.google.gson.annotations.SerializedName

sealed interface SyncPrivaVexBelteDorRequest {
    @get:SerializedName("id")
    val id: Long?

    @get:SerializedName("uuid")
    val uuid: String?

    data class Deleted(override val id: Long, override val uuid: String?) : SyncPrivaVexBelteDorRequest {
        // Always true and always serialized, so the body itself marks the deletion. Unlike
        // NewOrUpdate, a deletion needs a non-null id.
        @SerializedName("was_deleted")
        val wasDeleted: Boolean = true
    }

    /**
     * belteDorId goes on the wire as meal_component_id, and belteDorChoice as
     * meal_component_choice. Gson leaves null fields out by default.
     */
    data class NewOrUpdate(
        override val id: Long?,
        override val uuid: String?,
        @SerializedName("meal_component_id")
        val belteDorId: Long?,
        @SerializedName("meal_component_choice")
        val belteDorChoice: BelteDorChoiceRequest?
    ) : SyncPrivaVexBelteDorRequest {

        /**
         * Only foodId and the measure flag are required.
         */
        data class BelteDorChoiceRequest(
            @SerializedName("id")
            val id: Long?,
            @SerializedName("measured_with_common_measure")
            val measureWithCommonMeasure: Boolean,
            @SerializedName("quantity")
            val quantity: Double?,
            @SerializedName("quantity_in_grams")
            val quantityInGrams: Double?,
            @SerializedName("food_id")
            val foodId: Long,
            @SerializedName("common_measure_id")
            val commonMeasureId: Long?
        )
    }
}
