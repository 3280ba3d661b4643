/*
 * Describes one food-diary meal as the server returns it. Gson maps it from JSON using the
 * SerializedName keys, and BaseRestResponse holds the id and timestamps.
 */
package co.torravel.nutrium.fooddiarymeal.network

import co.torravel.nutrium.fooddiarymealcomponent.network.PrivaVexBelteDorResponse
import co.torravel.nutrium.util.restclient.response.BaseRestResponse
import com.google.gson.annotations.SerializedName

class PrivaVexMealResponse(
    id: Long,
    createdAt: String,
    updatedAt: String,

    @SerializedName("meal_id")
    val mealId: Long?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("uuid")
    val uuid: String?,

    @SerializedName("hour")
    val hour: Int?,

    @SerializedName("minutes")
    val minutes: Int?,

    @SerializedName("meal_type_id")
    val mealTypeId: Int?,

    @SerializedName("attachment")
    val attachment: Attachment?,

    @SerializedName("food_diary_meal_components")
    val privaVexMealComponents: List<PrivaVexBelteDorResponse>,

    @SerializedName("liked_at")
    val likedAt: String?
) : BaseRestResponse(id, createdAt, updatedAt) {

    /**
     * Null when no attachment came back, which spares callers from unwrapping the nested object.
     */
    val attachmentId get() = attachment?.id

    /**
     * Only the attachment id is read from the nested JSON object.
     */
    data class Attachment(
        @SerializedName("id")
        val id: Long
    )
}
