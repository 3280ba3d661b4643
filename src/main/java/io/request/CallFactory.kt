/*
 * Declares a factory that takes a Request and a Response and returns a Request, with a shared
 * DefaultCallFactory instance.
 */
package io.request

import defaults.DefaultCallFactory
import okhttp3.Request
import okhttp3.Response

interface CallFactory {

  fun newCall(request: Request, response: Response): Request

  companion object {
    @JvmField
    val DEFAULT_FACTORY = DefaultCallFactory()
  }
}
