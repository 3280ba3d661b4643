/*
 * Immutable result of a velocity calculation: velocity and offset as packed vectors, plus a
 * confidence and the sampled duration, with the packed fields compared through PackedVector.
 */
package app.velocity

import geometry.PackedVector

/* Velocity calculation result. */
class VelocityEstimate(
	val pixelsPerSecond: Long, // @see PackedVector
	val confidence: Float,
	val durationMillis: Long,
	val offset: Long // @see PackedVector
) {
	/**
	 * Packed longs are hashed through PackedVector so the hash stays consistent with the
	 * PackedVector.equals checks in equals.
	 */
	override fun hashCode(): Int {
		var result = PackedVector.Companion.hashCode(pixelsPerSecond)
		// Adding 0f turns -0f into 0f, as equals compares confidence as a primitive.
		result = 31 * result + (confidence + 0f).hashCode()
		result = 31 * result + durationMillis.hashCode()
		result = 31 * result + PackedVector.Companion.hashCode(offset)
		return result
	}

	override fun toString(): String {
		return ("VelocityEstimate(pixelsPerSecond=" + PackedVector.Companion.toString(pixelsPerSecond) +
				", confidence=" + confidence +
				", durationMillis=" + durationMillis +
				", offset=" + PackedVector.Companion.toString(offset) + ")"
				)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is VelocityEstimate) return false

		// Fields are compared in the same order hashCode combines them; any single mismatch
		// returns false at once.
		if (!PackedVector.Companion.equals(pixelsPerSecond, other.pixelsPerSecond)) return false
		if (confidence != other.confidence) return false
		if (durationMillis != other.durationMillis) return false
		if (!PackedVector.Companion.equals(offset, other.offset)) return false

		return true
	}

	/**
	 * ZERO means no movement: zero velocity, zero offset and zero duration, reported with full
	 * confidence 1.0.
	 */
	companion object {
		/** Zero-velocity estimate.  */
		val ZERO: VelocityEstimate = VelocityEstimate(
				PackedVector.Companion.VECTOR_ZERO,  // pixelsPerSecond
				1.0f,  // confidence
			0,  // duration
			PackedVector.Companion.VECTOR_ZERO // offset
		)
	}
}
