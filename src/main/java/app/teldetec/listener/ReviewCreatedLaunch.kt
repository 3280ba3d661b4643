package app.teldetec.listener

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * reviewCreated() as a coroutine launched in the review view model's scope (adapters2.CallbackAdapter
 * run): tells the dialog that the review was created.
 */
class ReviewCreatedCoroutine(
    private val viewModel: TeldeTecViewModel,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>, Any?> {
    /** The form Java callers launch: (view model, completion). */
    constructor(viewModel: TeldeTecViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<in Unit>): Any? =
        (suspend { viewModel.reviewCreated() }).startCoroutineUninterceptedOrReturn(completion)
}
