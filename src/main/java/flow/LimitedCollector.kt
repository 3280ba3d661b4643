package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Collects each inner flow into the downstream collector while holding a permit of the limiter,
 * so at most concurrency inner flows are collected at once.
 */
class LimitedCollector<T>(
    val limiter: Semaphore,
    val concurrency: Int,
    val collector: FlowCollector<T>
) : FlowCollector<Flow<T>> {
    override suspend fun emit(value: Flow<T>) {
        limiter.withPermit {
            value.collect(collector)
        }
    }
}
