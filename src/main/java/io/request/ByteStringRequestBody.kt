/*
 * Builds an OkHttp request body from an in-memory ByteString with a fixed media type. Its length
 * is exact and known up front, and because the bytes stay in memory, writeTo can run more than
 * once.
 */
package io.request

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

internal class ByteStringRequestBody(
    private val byteString: ByteString,
    private val contentType: MediaType
) : RequestBody() {

    override fun contentLength(): Long = byteString.size.toLong()

    override fun contentType(): MediaType = contentType

    override fun writeTo(sink: BufferedSink) {
        sink.write(byteString)
    }
}
