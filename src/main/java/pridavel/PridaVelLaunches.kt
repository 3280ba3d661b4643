package pridavel

import app.meal.model.Meal
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The launchable forms of this package's coroutine steps, as the Java dispatchers build them
// (view model, arguments, completion) and hand them to launch (app/conversation/professional).

/** Runs mealUpdatedCoroutine: the updated meal goes to mealUpdatedEvents. */
class MealUpdatedCoroutine(
    private val viewModel: PridaVelViewModel,
    private val mealUpdated: Meal,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        (suspend { mealUpdatedCoroutine(viewModel, mealUpdated) }).startCoroutineUninterceptedOrReturn(completion)
}

/** Runs CheckForUpdatesLambda: clears the refreshing flag after a failed refresh. */
class CheckForUpdatesLambda(
    private val viewModel: PridaVelViewModel,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        (suspend { CheckForUpdatesLambda(viewModel) }).startCoroutineUninterceptedOrReturn(completion)
}

/** Runs MealAnalysisUpdateLambda: every meal follows the analysis toggle. */
class MealAnalysisUpdateLambda(
    private val viewModel: PridaVelViewModel,
    private val mealAnalysisEnabled: Boolean,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        (suspend { MealAnalysisUpdateLambda(viewModel, mealAnalysisEnabled) }).startCoroutineUninterceptedOrReturn(completion)
}
