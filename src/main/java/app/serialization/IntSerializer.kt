package app.serialization

import hp.KSerializer
import ip.PrimitiveKind
import ip.SerialDescriptor
import jp.Decoder

object IntSerializer : KSerializer<Int>
{
  /**
   * A primitive descriptor: it has no elements and element lookups throw.
   */
  override val descriptor: SerialDescriptor
          = PrimitiveSerialDescriptor("kotlin.Int", PrimitiveKind.INT)
	override
	fun deserialize(decoder: Decoder): Int = decoder.decodeInt()
}
