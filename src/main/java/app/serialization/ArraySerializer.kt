package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

/**
 * Base serializer for primitive arrays, which are filled through an [ArrayBuilder].
 *
 * @param Element element type
 * @param Array input collection type
 * @param Builder temporary builder type
 */
internal abstract class ArraySerializer<Element, Array, Builder : ArrayBuilder<Array>>(elementSerializer: KSerializer<Element>) :
    ListLikeSerializer<Element, Array, Builder>(
elementSerializer
    ) {

    final override
    val descriptor: SerialDescriptor = ArrayLikeClassDescriptor(elementSerializer.descriptor)

    final override fun
	Builder.builderSize(): Int = size()

    final override fun
	Builder.toCollection(): Array = build()

    final override fun
	/**
	 * Always throws; subclasses store each element from readElement instead.
	 */
	Builder.insertElement(index: Int, element: Element)
    {
		error("This method lead to boxing and must not be used, use Builder.append instead")
	}

	final override fun
	/**
	 * Starting from an empty array makes the builder size zero, so readAll applies no index
	 * offset.
	 */
	newBuilder(): Builder = emptyArray().toBuilder()

    abstract fun
	emptyArray(): Array

	final override fun
	/**
	 * Final, so every array subclass decodes through readAll.
	 */
	deserialize(decoder: Decoder): Array = readAll(decoder)
}
