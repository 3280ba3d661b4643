/*
 * Queues runnables and runs them in order while resumed or finishing; it starts paused, so
 * enqueued work waits for resume or finish.
 */
package androidx.lifecycle

import java.util.ArrayDeque

internal class DispatchQueue {
    private var paused = true
    private var finishing = false
    private var draining = false
    private val queue = ArrayDeque<Runnable>()

    fun drain() {
        // A runnable enqueued during a drain is only added here; the running loop picks it up.
        if (draining) {
            return
        }
        try {
            draining = true
            while (!queue.isEmpty() && canRunNext()) {
                queue.poll()?.run()
            }
        } finally {
            draining = false
        }
    }

    fun resume() {
        paused = false
        drain()
    }

    fun finish() {
        finishing = true
        drain()
    }

    fun enqueue(runnable: Runnable) {
        check(queue.offer(runnable)) { "cannot enqueue any more runnables" }
        drain()
    }

    fun canRunNext() = finishing || !paused
}
