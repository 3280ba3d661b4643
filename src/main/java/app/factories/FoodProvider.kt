package app.factories

import co.torravel.nutrium.food.Food
import vm.f_2

/**
 * Source of food records observed by row id, one stream per call.
 */
interface FoodProvider {
    fun observeFood(id: Long): f_2<Food>
}
