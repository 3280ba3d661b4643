/*
 * When run, hands the wrapped runnable to the queue rather than running it.
 */
package androidx.lifecycle

internal class DispatchQueueRunnable(
    val dispatchQueue: DispatchQueue,
    val runnable: Runnable
) : Runnable {
    override fun run() {
        dispatchQueue.enqueue(runnable)
    }
}
