package geometry

/**
 * A 2D vector (an offset or a velocity) packed in one Long: the float bits of x in the high 32
 * bits and of y in the low 32 bits.
 */
class PackedVector private constructor() {
    companion object {
        @JvmField
        val VECTOR_ZERO: Long = pack(0f, 0f)

        @JvmStatic
        fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun getX(vector: Long): Float = Float.fromBits((vector ushr 32).toInt())

        @JvmStatic
        fun getY(vector: Long): Float = Float.fromBits((vector and 0xffffffffL).toInt())

        @JvmStatic
        fun minus(a: Long, b: Long): Long = pack(getX(a) - getX(b), getY(a) - getY(b))

        @JvmStatic
        fun toString(vector: Long): String = "Offset(${getX(vector)}, ${getY(vector)})"

        @JvmStatic
        fun equals(a: Long, b: Long): Boolean = getX(a) == getX(b) && getY(a) == getY(b)

        // Adding 0f turns -0f into 0f, so vectors that equals matches share a hash.
        @JvmStatic
        fun hashCode(vector: Long): Int = 31 * (getX(vector) + 0f).hashCode() + (getY(vector) + 0f).hashCode()
    }
}
