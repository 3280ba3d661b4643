@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlin.coroutines.CoroutineContext

/**
 * Fusing of operators applied to a shared flow: no buffer is needed when neither a buffer nor
 * another context is asked for; otherwise the shared flow is wrapped in a buffered operator.
 */
object ItemBindingBase {
    @JvmStatic
    fun <T> fuseSharedFlow(
        flow: SharedFlow<T>,
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> {
        if ((capacity == Channel.RENDEZVOUS || capacity == Channel.OPTIONAL_CHANNEL) && onBufferOverflow == BufferOverflow.SUSPEND) {
            return flow
        }
        return ChannelFlowOperatorImpl(flow, context, capacity, onBufferOverflow)
    }
}
