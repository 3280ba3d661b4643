/*
 * A list-like descriptor for arrays, set apart only by the serial name kotlin.Array.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

internal class ArrayClassDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc)
{
	override
	val serialName: String = "kotlin.Array"
}
