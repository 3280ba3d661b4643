/*
 * Decodes a collection by making a builder, reading each element into it through readElement, then
 * converting it with toCollection; subclasses supply those steps.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/**
 * Base for collection serializers that decode the elements into a [Builder]
 * and then turn the builder into the [Collection].
 */
internal abstract class CollectionSerializer<Element, Collection, Builder> : KSerializer<Collection> {
    abstract fun Collection.toBuilder(): Builder

    abstract fun newBuilder(): Builder

    abstract fun Builder.builderSize(): Int

    abstract fun Builder.toCollection(): Collection

    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean)

    fun readAll(decoder: Decoder): Collection {
        val builder = newBuilder()
        // Elements go after what the builder already holds, so indices are offset by its starting
        // size, which is zero for an empty builder.
        val size = builder.builderSize()
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.apply {
            // Sequential mode reads exactly the announced count without index checks. Otherwise
            // indices come from the decoder until DECODE_DONE, and endStructure runs before each
            // return.
            if (decodeSequentially()) {
                for (index in 0 until decodeCollectionSize(descriptor)) readElement(this, index + size, builder, false)
                endStructure(descriptor)
                return builder.toCollection()
            }
            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    endStructure(descriptor)
                    return builder.toCollection()
                }
                readElement(this, index + size, builder, true)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Collection = readAll(decoder)
}
