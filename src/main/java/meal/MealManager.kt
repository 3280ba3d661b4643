package meal

import app.meal.model.Meal
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The meal plan's meals (app.meal2.MealManager, which answers with RxJava 2 types) as RxJava 3
 * streams, for the patient dashboard.
 */
class MealManager(private val mealManager: app.meal2.MealManager) {

    /** The meal of the meal plan that is current now; empty when there is none. */
    fun getCurrentMeal(): Maybe<Meal> = Maybe.create { emitter ->
        val disposable = mealManager.loadCurrentMeal().subscribe(
            { emitter.onSuccess(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() })
        emitter.setCancellable { disposable.dispose() }
    }

    /** The meals of a meal plan day. */
    fun getMealsForDay(day: Long): Single<List<Meal>> = Single.create { emitter ->
        val disposable = mealManager.getMealsForDay(day).subscribe(
            { emitter.onSuccess(it) }, { emitter.tryOnError(it) })
        emitter.setCancellable { disposable.dispose() }
    }
}
