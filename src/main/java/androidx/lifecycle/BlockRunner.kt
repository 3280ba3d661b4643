package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BlockRunner<T>(

    private val liveData: CoroutineLiveData<T>,

    private val block: suspend LiveDataScope<T>.() -> Unit,

    private val timeoutInMs: Long,

    private val scope: CoroutineScope,

    private val onDone: () -> Unit
) {
    private var runningJob: Job? = null

    private var cancellationJob: Job? = null

    // Drops a pending cancellation and starts the block unless it is already running.
    fun maybeRun() {
        // If the observer comes back within the timeout, the pending cancellation is dropped and
        // the block keeps running.
        cancellationJob?.cancel()
        cancellationJob = null
        if (runningJob != null) {
            return
        }
        // runningJob is never reset on completion; onDone drops this runner instead, so a finished
        // block never restarts.
        runningJob = scope.launch {
            val liveDataScope = LiveDataScopeImpl(liveData, coroutineContext)
            block(liveDataScope)
            onDone()
        }
    }

    // Cancels the running block if no observer is active again once the timeout has passed.
    fun cancel() {
        // Each cancel must follow a maybeRun, because maybeRun is the only place that clears
        // cancellationJob.
        check(cancellationJob == null) { "Cancel call cannot happen without a maybeRun" }
        cancellationJob = scope.launch(Dispatchers.Main.immediate) {
            // For example, with timeoutInMs of 5000, an observer that returns after 3000 ms keeps
            // the block alive.
            delay(timeoutInMs)
            if (!liveData.hasActiveObservers()) {
                runningJob?.cancel()
                // Clearing the job lets a later maybeRun start the block again from the beginning.
                runningJob = null
            }
        }
    }
}
