/*
 * Exposes a StateFlow with no way to set it; value, replayCache and collect all read upstream
 * live, so changes made through upstream show up at once. Fusion is handed to m_2.B with this
 * wrapper. collect returns Nothing because collecting a StateFlow never ends normally.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlin.coroutines.CoroutineContext

class ReadOnlyStateFlow<T>(val upstream: StateFlow<T>) : StateFlow<T>, Flow<T>, FusibleFlow<T> {

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        upstream.collect(collector)
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        return androidx.appcompat.widget.m_2.B(this, context, capacity, onBufferOverflow)
    }

    override val value: T get() = upstream.value

    override val replayCache: List<T> get() = upstream.replayCache
}
