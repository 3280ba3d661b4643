/*
 * Wraps a SharedFlow together with a Job; collect and replayCache pass straight through to
 * upstream, so replay and values come from it live. Fusion is handed to
 * ItemBindingBase.fuseSharedFlow with this wrapper. collect returns Nothing because collecting a
 * SharedFlow never completes normally.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package flow

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlin.coroutines.CoroutineContext

class ContextualFlow<T>(val upstream: SharedFlow<T>, val context: Job) :
    SharedFlow<T>, Flow<T>, FusibleFlow<T> {

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        upstream.collect(collector)
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        return ItemBindingBase.fuseSharedFlow(this, context, capacity, onBufferOverflow)
    }

    override val replayCache: List<T> get() = upstream.replayCache
}
