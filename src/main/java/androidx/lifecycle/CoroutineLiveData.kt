/*
 * Runs a suspending block that emits into this live data: the block starts when an observer
 * becomes active, and once it completes the runner is dropped, so it never reruns.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal class CoroutineLiveData<T>(

    context: CoroutineContext,

    timeoutInMs: Long,

    block: suspend LiveDataScope<T>.() -> Unit
) : MediatorLiveData<T>() {

    private var blockRunner: BlockRunner<T>?

    init {
        // A supervisor child of the context's job, so the block is cancelled along with that job.
        val supervisorJob = SupervisorJob(context[Job])
        // Later elements win, so a dispatcher in the given context replaces Main.immediate.
        val scope = CoroutineScope(Dispatchers.Main.immediate + context + supervisorJob)
        blockRunner = BlockRunner(
            liveData = this,
            block = block,
            timeoutInMs = timeoutInMs,
            scope = scope,
            onDone = {
                blockRunner = null
            },
        )
    }

    override fun onActive() {
        super.onActive()
        blockRunner?.maybeRun()
    }

    override fun onInactive() {
        super.onInactive()
        blockRunner?.cancel()
    }

    internal suspend fun clearSource() {
        // No emitted source is held by this live data, so there is nothing to clear.
    }
}
