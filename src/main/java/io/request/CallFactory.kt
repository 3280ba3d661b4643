package io.request

import defaults.DefaultCallFactory

/**
 * Creates HTTP calls from a request and response pair.
 */
interface CallFactory {

  fun newCall(request: Request, response: HttpResponse): HttpRequest

  companion object {
    /**
     * JvmField exposes DEFAULT_FACTORY as a static field to Java callers.
     */
    @JvmField
    val DEFAULT_FACTORY = DefaultCallFactory()
  }
}
