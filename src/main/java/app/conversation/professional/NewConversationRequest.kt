/*
 * Emits a conversation category into the view model's archiveEvents stream. Kotlin code calls the
 * suspending invoke directly, and callers that launch a block pass a scope and a continuation
 * instead.
 */
package app.conversation.professional

import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel
import co.torravel.nutrium.enums.ConversationCategory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class NewConversationRequest(
    private val viewModel: PatientConversationsViewModel,
    private val category: ConversationCategory,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /** The form Java callers launch: (view model, category, completion). */
    constructor(viewModel: PatientConversationsViewModel, category: ConversationCategory, completion: Continuation<*>?) :
        this(viewModel, category)

    /**
     * Starts the suspending invoke on the given continuation. If emit suspends, this returns
     * COROUTINE_SUSPENDED and the continuation is resumed later; otherwise Unit comes back at
     * once.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        viewModel.archiveEvents.emit(category)
    }
}
