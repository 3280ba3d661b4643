/*
 * Creates threads that all take the same configured name and daemon setting.
 */
package threading

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
  val threadName: String,
  val daemon: Boolean
) : ThreadFactory {
  override fun newThread(runnable: Runnable): Thread {
    val result = Thread(runnable, threadName)
    result.isDaemon = daemon
    return result
  }
}
