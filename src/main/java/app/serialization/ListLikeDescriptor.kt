/*
 * Describes list-shaped collections for kotlinx.serialization: every index shares one element
 * descriptor and is named by its decimal form. The base class fixes kind, naming, index checks,
 * equality and text, while subclasses supply only serialName. That name, together with the element
 * descriptor, decides equality.
 */
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Descriptor of a list-like collection: one element descriptor, and element names that are their
 * indices ("0", "1", ...).
 */
internal abstract class ListLikeDescriptor(val elementDescriptor: SerialDescriptor) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.LIST
    override val elementsCount: Int = 1

    override fun getElementName(index: Int): String = index.toString()

    /**
     * Inverse of getElementName: "3" gives 3, while a non-numeric name such as "x" throws.
     */
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")

    override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    /**
     * Any non-negative index, even one past elementsCount, gets the same descriptor; a negative
     * one throws IllegalArgumentException.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return elementDescriptor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListLikeDescriptor) return false
        // serialName is compared so that "kotlin.IntArray" and "kotlin.collections.HashSet" over
        // the same Int element stay unequal; hashCode mixes the same two values, so it stays
        // consistent with equals.
        return elementDescriptor == other.elementDescriptor && serialName == other.serialName
    }

    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}

/** Descriptor of a primitive array: "kotlin.IntArray" and the like. */
internal class ArrayLikeClassDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    /**
     * An element named "kotlin.Int" gives "kotlin.IntArray".
     */
    override val serialName: String = "${elementDesc.serialName}Array"
}

/** Descriptor of a HashSet. */
internal class HashSetClassDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String = "kotlin.collections.HashSet"
}
