/*
 * Gson-mapped food-diary record from the server: id and timestamps pass to BaseRestResponse, while
 * date, meal-plan version, uuid and the nested meal list come from their snake_case JSON keys.
 */
package co.torravel.nutrium.privavex.network

import co.torravel.nutrium.fooddiarymeal.network.PrivaVexMealResponse
import co.torravel.nutrium.util.restclient.response.BaseRestResponse
import com.google.gson.annotations.SerializedName

class PrivaVexResponse(
    id: Long,
    createdAt: String,
    updatedAt: String,
    @SerializedName("date") val date: String?,
    @SerializedName("meal_plan_version_id") val mealPlanVersionId: Long?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("food_diary_meals") val privaVexMeals: List<PrivaVexMealResponse>
) : BaseRestResponse(id, createdAt, updatedAt)
