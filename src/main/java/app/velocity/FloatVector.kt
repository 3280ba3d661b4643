/*
 * Fixed-length float vector, zero-filled on creation, with indexed reads and a dot product.
 */
package app.velocity

/* Simple vector of values.  */
class FloatVector(val size: Int) {
	val values: Array<Float> = Array(size,{0.0f})
	operator fun get(index: Int) = values[index]

	fun dot(other: FloatVector): Float {
		var sum = 0.0f
		// Sums get(i)*other[i] over this vector's size; size 0 or less returns 0.
		if(size <= 0) return sum

		var i = 0
		while (true) {
			sum += get(i) * other[i]
			if(++i >= size) break
		}

		return sum
	}
}
