/*
 * Unwraps each Event<Boolean> and forwards its content downstream, dropping events whose content
 * is null.
 */
package app.dashboard

import app.event.Event
import kotlinx.coroutines.flow.FlowCollector

internal class NonNullFilterEmitter(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Event<Boolean>> {
    override suspend fun emit(value: Event<Boolean>) {
        value.content?.let { downstream.emit(it) }
    }
}
