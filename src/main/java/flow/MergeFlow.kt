package flow

import refs.ConcurrencyLimiter

class MergeFlow<out T>(val upstream: Flow<Flow<T>>, val concurrency: Int) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // A fresh limiter per collect, so separate collections never share concurrency slots.
        val limiter = ConcurrencyLimiter()
        upstream.collect(LimitedCollector(limiter, concurrency, collector))
    }
}
