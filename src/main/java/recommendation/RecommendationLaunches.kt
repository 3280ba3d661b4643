package recommendation

import app.recommendation.observers.FoodContract
import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The launchable forms the Java consumers of app/conversation/professional build
// (view model, value, completion) and hand to launch.

/** The recommendations page shows the given state (ViewModelErrorConsumer kind 6). */
internal class FoodContractCoroutine(
    private val viewModel: RecommendationsViewModel,
    private val foodContract: FoodContract,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        viewModel.showState(foodContract)
        return Unit
    }
}

/** The loaded goals go to the page as its see-all event (ViewModelResultConsumer kind 5). */
internal class SeeAllGoalsCoroutine(
    private val viewModel: RecommendationsViewModel,
    private val seeAllGoals: RecommendationsViewModel.SeeAllGoals,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        (suspend { viewModel.emitEvent(seeAllGoals) }).startCoroutineUninterceptedOrReturn(completion)
}
