package flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector handed to a completion action after the upstream failed: emitting from the action
 * rethrows the upstream's error, so a failed flow can't emit more values.
 */
class ThrowingCollector(val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw e
    }
}
