/*
 * Serializes Int as a primitive INT named kotlin.Int, using the decoder's and encoder's int calls;
 * IntArraySerializer uses it for the elements.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IntSerializer : KSerializer<Int>
{
  override val descriptor: SerialDescriptor
          = PrimitiveSerialDescriptor("kotlin.Int", PrimitiveKind.INT)
	override
	fun deserialize(decoder: Decoder): Int = decoder.decodeInt()

	override
	fun serialize(encoder: Encoder, value: Int) = encoder.encodeInt(value)
}
