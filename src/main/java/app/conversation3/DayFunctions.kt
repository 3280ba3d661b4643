package app.conversation3

import io.reactivex.rxjava3.functions.Function

/**
 * Steps of a day's loading ([owner] the day's repository, [date] the day); kind 1: the meal loaded
 * for the day as the day's list of meals.
 */
class DayFunctions(@JvmField val owner: Any, @JvmField val date: Any, @JvmField val kind: Int) : Function<Any, List<*>> {

    override fun apply(value: Any): List<*> = listOf(value)
}
