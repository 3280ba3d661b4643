/*
 * Describes a primitive type by name and kind only: it reports zero elements and is neither inline
 * nor nullable, and every element lookup throws IllegalStateException through throwNoElements.
 */
package app.serialization

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Serial descriptor for primitive types; it has no elements.
 */
internal class PrimitiveSerialDescriptor
(
	override val serialName: String,
	override val kind: PrimitiveKind,
) : SerialDescriptor
{
    override
    fun toString()  =  "PrimitiveDescriptor($serialName)"

    override
    val isInline = false

    override
    val isNullable = false

    override
    val elementsCount = 0

    override
    fun
	getElementIndex(name: String): Int = throwNoElements()

    override
    fun
	getElementName(index: Int): String = throwNoElements()

    override
    fun
	getElementAnnotations(index: Int): List<Annotation> = throwNoElements()

    override
    fun
	getElementDescriptor(index: Int): SerialDescriptor = throwNoElements()

    // Returns Nothing, so it can serve as the body of any lookup, whatever its return type.
    fun
	throwNoElements(): Nothing =
		throw IllegalStateException("Primitive descriptor does not have elements")

    override
    fun
	isElementOptional(index: Int): Boolean = throwNoElements()
}
