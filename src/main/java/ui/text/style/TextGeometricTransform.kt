package ui.text.style

/**
 * Provides geometric transformation for the text painting.
 */
data class TextGeometricTransform(
    /**
     * The horizontal scale factor.
     */
    val scaleX: Float = 1f,

    /**
     * The horizontal skew factor.
     */
    val skewX: Float = 0f
) {
    // Compares with primitive float equality, unlike the generated data class equals.
    override fun equals(other: Any?): Boolean {
        // A NaN field never equals itself, so this identity check is the only way such an instance
        // equals anything.
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        // Primitive comparison treats 0f and -0f as equal.
        if (scaleX != other.scaleX) return false
        return skewX == other.skewX
    }

    override fun hashCode(): Int {
        // Maps -0f to 0f so instances that compare equal share a hash.
        var result = (if (scaleX == 0f) 0f else scaleX).hashCode()
        result = 31 * result + (if (skewX == 0f) 0f else skewX).hashCode()
        return result
    }

    companion object {
        /**
         * Provides default TextGeometricTransform
         *
         * This configuration doesn't provide any transformation to the text painting.
         */
        val Default = TextGeometricTransform(
            scaleX = 1f,
            skewX = 0f
        )
    }
}
