/*
 * Runs action only after upstream ends. On failure it is called with the error as cause and a
 * ThrowingCollector as receiver, and the error is then rethrown. On normal completion it is called
 * with a null cause through a SafeCollector bound to the current coroutine context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class CompletionFlow<out T>(
    val upstream: Flow<T>,
    val action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // If action itself throws, that exception escapes here with e attached as suppressed,
            // and the throw below is never reached.
            CertificateAndMathUtils.invokeCompletionAction(ThrowingCollector(e), action, e)
            throw e
        }
        val safeCollector = SafeCollector<T>(collector, coroutineContext)
        try {
            action.invoke(safeCollector, null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
