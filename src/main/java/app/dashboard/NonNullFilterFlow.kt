package app.dashboard

import app.event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the contents of the upstream events, skipping events without content.
 */
internal class NonNullFilterFlow(private val upstream: Flow<Event<Boolean>>) : Flow<Boolean> {
    /**
     * Collection is cold: each collect subscribes to upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NonNullFilterEmitter(collector))
    }
}
