package app.diary

import io.reactivex.rxjava3.functions.Function

/** List steps of the diary chains. */
object ListFunctions {

    /**
     * The per-day results (each a pair of the day and its list) as one list of (day, item) pairs,
     * days in the order given.
     */
    @JvmField
    val LIST_MAPPER: Function<List<Any?>, List<Any>> = Function { days ->
        days.flatMap { day ->
            val (date, items) = day as Pair<*, *>
            (items as List<*>).map { Pair(date, it) as Any }
        }
    }
}
