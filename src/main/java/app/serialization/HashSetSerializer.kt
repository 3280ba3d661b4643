/*
 * Serializes a HashSet that is its own builder: decoded elements are added directly, the index is
 * ignored, and toCollection and toBuilder return the same instance.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Serializer for hash sets.
 * Duplicates are dropped and order is not retained.
 */
internal class HashSetSerializer<E>(eSerializer: KSerializer<E>) : ListLikeSerializer<E, HashSet<E>, HashSet<E>>
(eSerializer)
{
  override val descriptor: SerialDescriptor = HashSetClassDescriptor(eSerializer.descriptor)
  override fun
  HashSet<E>.builderSize(): Int = size
  override fun
  HashSet<E>.toCollection(): HashSet<E> = this
  override fun
  HashSet<E>.insertElement(index: Int, element: E) {
    add(element)
  }
  override fun
  newBuilder(): HashSet<E> = HashSet()
  override fun
  HashSet<E>.toBuilder(): HashSet<E> = this
}
