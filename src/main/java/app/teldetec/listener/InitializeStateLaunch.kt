package app.teldetec.listener

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launchable form of initializeState, as app/conversation/professional/ViewModelErrorConsumer
 * kind 5 builds it (view model, rating state, completion): the rating form replaces the state.
 */
class InitializeStateCoroutine(
    private val viewModel: TeldeTecViewModel,
    private val uiState: ReviewState.Rating,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        viewModel.initializeState(uiState)
        return Unit
    }
}
