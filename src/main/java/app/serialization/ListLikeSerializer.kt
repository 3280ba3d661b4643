package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of a list-like collection whose elements all use elementSerializer: reading inserts
 * each decoded element into the builder at its index; writing writes the size and then each element
 * (collections are iterated, arrays read by index).
 */
internal abstract class ListLikeSerializer<Element, Collection, Builder>(
    val elementSerializer: KSerializer<Element>
) : CollectionSerializer<Element, Collection, Builder>() {

    abstract fun Builder.insertElement(index: Int, element: Element)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        builder.insertElement(index, decoder.decodeSerializableElement(descriptor, index, elementSerializer))
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Collection) {
        val elements: List<Element> = when (value) {
            is Iterable<*> -> (value as Iterable<Element>).toList()
            is IntArray -> value.toList() as List<Element>
            is Array<*> -> value.toList() as List<Element>
            else -> {
                val length = java.lang.reflect.Array.getLength(value as Any)
                List(length) { java.lang.reflect.Array.get(value, it) as Element }
            }
        }
        val composite = encoder.beginCollection(descriptor, elements.size)
        for (i in elements.indices) {
            composite.encodeSerializableElement(descriptor, i, elementSerializer, elements[i])
        }
        composite.endStructure(descriptor)
    }
}
