package app.dispatch2

import analytics.UserProperties
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate

/**
 * Combining steps of the cross-feature chains; [kind] selects the body.
 * Kind 0 (BiFunction): user traits and the session count give the traits with the number of days.
 * Kind 9 (Function): a day's loaded list paired with the captured date ([owner]).
 */
class CombineFunctions(@JvmField val owner: Any?, @JvmField val kind: Int) :
    BiFunction<Any, Any, Any>, Function<Any, Any> {

    override fun apply(first: Any, second: Any): Any {
        val traits = first as UserProperties
        val sessionCount = second as Int
        return traits.copy(numberOfDays = sessionCount)
    }

    override fun apply(value: Any): Any = Pair(owner as LocalDate, value as List<*>)
}
