/*
 * Wraps one close request as a coroutine body. invoke starts run() directly on the given
 * continuation, and run() emits a single Unit into the view model's close-event flow.
 */
package app.waterintake.coroutine

import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsViewModel
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The completion passed to the secondary constructor is dropped, so only the continuation given to
 * invoke drives the coroutine.
 */
class NotifyStatusUpdatedCoroutine(private val viewModel: DisableWaterIntakeNotificationsViewModel) :
    Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>, Any?> {
    /** The form Java callers launch (app/conversation/professional/ViewModelResultConsumer): (view model, completion). */
    constructor(viewModel: DisableWaterIntakeNotificationsViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /** Runs run() as the launched coroutine's body. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<in Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        viewModel.mutableCloseEvents.emit(Unit)
    }
}
