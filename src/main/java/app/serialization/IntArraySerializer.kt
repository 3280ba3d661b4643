/*
 * Decodes an IntArray through an IntArrayBuilder, appending each decoded int at the builder's end.
 */
package app.serialization

import kotlinx.serialization.encoding.CompositeDecoder

internal object IntArraySerializer : ArraySerializer<Int, IntArray, IntArrayBuilder>(IntSerializer)
{
    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: IntArrayBuilder,
        checkIndex: Boolean,
    ) {
        val intVal = decoder.decodeIntElement(descriptor, index)
        builder.ensureCapacity()
        // The slot comes from builder.size, so values land in arrival order; index only picks the
        // element to decode.
        builder.buffer[builder.size++] = intVal
    }

    override fun IntArray.toBuilder(): IntArrayBuilder = IntArrayBuilder(this)

    override fun emptyArray(): IntArray = IntArray(0)
}
