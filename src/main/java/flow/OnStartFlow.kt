/*
 * Runs action first, through a SafeCollector bound to the current coroutine context and released
 * even on failure. It then collects upstream into the original collector. If action throws,
 * upstream is never collected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class OnStartFlow<out T>(val action: suspend FlowCollector<T>.() -> Unit, val upstream: Flow<T>) :
    Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector<T>(collector, coroutineContext)
        try {
            action.invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        upstream.collect(collector)
    }
}
