package app.workers

import io.reactivex.rxjava3.functions.Predicate

/** Predicates shared by the reactive chains. */
object CommonPredicates {

    /** A result is kept when it is present; a widget state is kept when its list holds something. */
    @JvmField
    val RESULT_PREDICATE: Predicate<Any> = Predicate { result ->
        when (result) {
            is app.dashboard.DashboardWidgetUiState.PrivaVexUiState -> result.privaVexMeals.isNotEmpty()
            is Collection<*> -> result.isNotEmpty()
            else -> true
        }
    }
}
