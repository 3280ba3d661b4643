package app.velocity

/* Represents the result of a linear regression. */
class PolynomialFit(coefficients: List<Float>, confidence: Float) {

    /*
     * The least-squares best-fit polynomial coefficients.
     * The degree of the polynomial is equal to
     * {@code coefficients.size() - 1}.
     *
     * Given arrays t[i] and y[i], the value corresponding to t is
     * y = coefficients[0] + coefficients[1] t + coefficients[2] t^2 + ... + coefficients[D] t^D
     */
    val coefficients: List<Float>

    /**
     * The coefficient of determination (a measure of how well the polynomial fits the data).
     * It is a value in the range [0, 1]. The closer it is to 1, the better the found curve fits
     * the sample data.
     * R^2 = 1 - (SSres/SStot), where SSres is the residual sum of squares and SStot is the total sum of squares.
     */
    val confidence: Float

    init {
        this.coefficients = coefficients
        this.confidence = confidence
    }

    override fun toString(): String {
        return ("PolynomialFit(coefficients=" + coefficients +
                ", confidence=" + confidence + ")"
                )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolynomialFit) return false

        // Coefficients match only when both lists hold equal values in the same order.
        if (coefficients != other.coefficients) return false
        // Confidence is compared as a primitive float, so a NaN confidence never matches another
        // object.
        if (confidence != other.confidence) return false

        return true
    }

    /**
     * Built from the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = coefficients.hashCode()
        // Adding 0f turns -0f into 0f, as equals compares confidence as a primitive.
        result = 31 * result + (confidence + 0f).hashCode()
        return result
    }
}
