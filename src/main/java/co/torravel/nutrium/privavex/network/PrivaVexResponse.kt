package co.torravel.nutrium.privavex.network

import co.torravel.nutrium.fooddiarymeal.network.PrivaVexMealResponse
import co.torravel.nutrium.util.restclient.response.BaseRestResponse
import ik.b_2

/**
 * Date and uuid may be null, but the meal list is never null.
 */
class PrivaVexResponse(
    id: Long,
    createdAt: String,
    updatedAt: String,
    @b_2("date") val date: String?,
    @b_2("meal_plan_version_id") val mealPlanVersionId: Long?,
    @b_2("uuid") val uuid: String?,
    @b_2("food_diary_meals") val privaVexMeals: List<PrivaVexMealResponse>
) : BaseRestResponse(id, createdAt, updatedAt)
