package s4

import app.meal.model.Meal
import io.reactivex.rxjava3.core.Maybe
import java.time.LocalDate

/**
 * The meals of a calendar day, from the meal plan's meals of that weekday: [dayCache] gives the
 * stored meals of the day (empty when none is stored), [dayLoader] the plan's first meal of that
 * day (nothing when the plan has none).
 */
class DayDataRepository(mealManager: meal.MealManager) {

    fun interface DaySource<T : Any> {
        fun load(date: LocalDate): Maybe<T>
    }

    @JvmField
    val dayCache: DaySource<List<*>> = DaySource { date ->
        mealManager.getMealsForDay(date.dayOfWeek.value.toLong()).toMaybe().map<List<*>> { it }
    }

    @JvmField
    val dayLoader: DaySource<Meal> = DaySource { date ->
        mealManager.getMealsForDay(date.dayOfWeek.value.toLong()).flatMapMaybe { meals ->
            if (meals.isEmpty()) Maybe.empty() else Maybe.just(meals.first())
        }
    }
}
