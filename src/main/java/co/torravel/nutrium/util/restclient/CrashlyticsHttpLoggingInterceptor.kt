/*
 * OkHttp interceptor that writes one Crashlytics log line before each call and one after it:
 * method, URL, protocol, body size, status and duration. A failing call logs the exception and
 * rethrows it unchanged.
 */
package co.torravel.nutrium.util.restclient

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class CrashlyticsHttpLoggingInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()

    val requestBody = request.body

    // This is null for an application interceptor, and then the protocol is left off the line.
    val connection = chain.connection()
    var requestStartMessage = "--> ${request.method} ${request.url}${
    if (connection != null) " ${connection.protocol()}" else ""
    }"
    if (requestBody != null) {
      // contentLength() is -1 when the size is unknown, which logs "(-1-byte body)".
      requestStartMessage += " (${requestBody.contentLength()}-byte body)"
    }
    FirebaseCrashlytics.getInstance().log(requestStartMessage)

    val startNs = System.nanoTime()
    val response = try {
      chain.proceed(request)
    } catch (e: Exception) {
      FirebaseCrashlytics.getInstance().log("<-- HTTP FAILED: $e")
      throw e
    }

    // This times the rest of the chain until the response headers arrive; the body is not read
    // here.
    val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

    // A blank reason phrase is dropped so the line has no stray space.
    val responseMessage = if (response.message.isNotBlank()) " ${response.message}" else ""
    FirebaseCrashlytics.getInstance().log(
      "<-- ${response.code}$responseMessage ${response.request.url} (${tookMs}ms)"
    )

    return response
  }
}
