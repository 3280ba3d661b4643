/*
 * Exposes the coroutine IO dispatcher through an instance property.
 */
package threading

import kotlinx.coroutines.Dispatchers

class DispatcherHolder {
  val dispatcher = Dispatchers.IO
}
