/*
 * Sets the view model's error field to the given throwable, either called directly or run as a
 * coroutine block that takes a scope and a continuation.
 */
package app.conversation.professional

import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ErrorStateUpdate(
    private val viewModel: PatientConversationsViewModel,
    private val error: Throwable,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /** The form Java callers launch: (view model, error, completion). */
    constructor(viewModel: PatientConversationsViewModel, error: Throwable, completion: Continuation<*>?) :
        this(viewModel, error)

    /**
     * The update finishes without suspending, so the block returns Unit straight away.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        invoke()
        return Unit
    }

    operator fun invoke() {
        // update retries the copy if uiState changed in between, so fields written concurrently
        // are kept.
        viewModel.uiState.update { it.copy(error = error) }
    }
}
