package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class UnsavedHistoryNotifier(
    private val viewModel: PridaVelViewModel,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>, Any?> {
    /** The form Java callers launch (app/dispatch/ViewModelResultConsumer kind 1): (view model, completion). */
    constructor(viewModel: PridaVelViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /** Runs invoke() as the launched coroutine's body. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<in Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)

    /**
     * Suspends until the dialog-action flow accepts the event.
     */
    suspend operator fun invoke() =
        viewModel._unsavedHistoryDialogActions.emit(Unit)
}
