/*
 * Looks up one Food by id as a Maybe.
 */
package app.factories

import co.torravel.nutrium.food.Food
import io.reactivex.rxjava3.core.Maybe

interface FoodProvider {
    fun observeFood(id: Long): Maybe<Food>
}
