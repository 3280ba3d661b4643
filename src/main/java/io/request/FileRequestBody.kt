/*
 * Builds an OkHttp request body that streams a file with a fixed media type. contentLength reads
 * the size when asked, so a missing file reports 0. writeTo opens a fresh source each call, and
 * use closes it even if writing fails.
 */
package io.request

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

internal class FileRequestBody(
    private val file: File,
    private val contentType: MediaType
) : RequestBody() {

    override fun contentLength(): Long = file.length()

    override fun contentType(): MediaType = contentType

    override fun writeTo(sink: BufferedSink) {
        file.source().use(sink::writeAll)
    }
}
