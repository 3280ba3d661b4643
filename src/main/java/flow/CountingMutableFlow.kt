/*
 * Describes a shared flow that also accepts emissions, exposes its subscriber count as a StateFlow
 * and can be reset.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface CountingMutableFlow<T> : SharedFlow<T>, FlowCollector<T> {
    val subscriptionCount: StateFlow<Int>
    fun tryEmit(element: T): Boolean
    fun reset()
}
