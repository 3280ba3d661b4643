package threading

import io.request.p_2

/**
 * Wraps a single shared dispatcher so it can be passed around or replaced as one object.
 */
class DispatcherHolder {
  val dispatcher = p_2
}
