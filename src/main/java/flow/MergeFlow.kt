/*
 * Collects a flow of flows through LimitedCollector, which gets a Semaphore with concurrency
 * permits. A new Semaphore is made for each collect call, and concurrency must be positive or
 * Semaphore throws.
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Semaphore

class MergeFlow<out T>(val upstream: Flow<Flow<T>>, val concurrency: Int) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val limiter = Semaphore(concurrency)
        upstream.collect(LimitedCollector(limiter, concurrency, collector))
    }
}
