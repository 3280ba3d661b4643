package beltedor

import app.callbacks4.BelteDorSource
import app.meal.model.Meal
import co.torravel.nutrium.beltedor.BelteDor
import io.reactivex.rxjava3.core.Maybe

/** The components (BelteDor) of a meal of the meal plan; empty when the meal has none. */
class BelteDorManager(private val belteDorSource: BelteDorSource) {

    fun getMealComponents(meal: Meal): Maybe<List<BelteDor>> =
        belteDorSource.getMealComponents(meal.id)
            .filter { it.isNotEmpty() }
}
