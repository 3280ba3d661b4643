/*
 * Emits a refresh event from the professional view model, either called directly or run as a
 * coroutine block that takes a scope and a continuation.
 */
package app.conversation.professional

import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ProfessionalRefreshAction(private val viewModel: ProfessionalConversationsViewModel) :
    Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /** The form Java callers launch: (view model, completion), run by invoke(scope, completion). */
    constructor(viewModel: ProfessionalConversationsViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * Starts the suspending invoke on the given continuation. It returns COROUTINE_SUSPENDED if
     * emit suspends and Unit otherwise, and in the first case the continuation is resumed once the
     * emit completes.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        viewModel.refreshEvents.emit(Unit)
    }
}
