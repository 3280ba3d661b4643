/*
 * Builds the columns of powers of x, turns them into orthonormal columns q and an upper-triangular
 * r with a = q r, solves r c = qᵀ y by back substitution, then scores the fit. A missing x or y
 * counts as 0.
 */
package fitting

import app.velocity.PolynomialFit
import kotlin.math.sqrt

/**
 * Least-squares fit of a polynomial y = c0 + c1 x + ... + cn x^n to sample points, by QR
 * decomposition (Gram-Schmidt) of the Vandermonde matrix. The confidence is the coefficient of
 * determination (1 when every point lies on the curve).
 */
object PolynomialFitting {
    @JvmStatic
    @JvmOverloads
    fun fitPolynomial(x: List<Float?>, y: List<Float?>, degree: Int = 2): PolynomialFit {
        require(degree >= 1) { "The degree must be at least 1" }
        require(x.size == y.size) { "x and y must be the same length" }
        require(x.isNotEmpty()) { "At least one point must be provided" }
        val m = x.size
        // With m points the fit can reach degree m - 1 at most. For example, 3 points at degree 5
        // fit a quadratic, and the higher coefficients stay 0 in the result.
        val n = if (degree >= m) m - 1 else degree
        val cols = n + 1
        // a[j][i] = x_i ^ j
        val a = Array(cols) { FloatArray(m) }
        for (h in 0 until m) {
            a[0][h] = 1f
            for (i in 1 until cols) {
                a[i][h] = a[i - 1][h] * (x[h] ?: 0f)
            }
        }
        val q = Array(cols) { FloatArray(m) }
        val r = Array(cols) { FloatArray(cols) }
        for (j in 0 until cols) {
            for (h in 0 until m) q[j][h] = a[j][h]
            for (i in 0 until j) {
                val dot = dot(q[j], q[i])
                for (h in 0 until m) q[j][h] -= dot * q[i][h]
            }
            val norm = sqrt(dot(q[j], q[j]))
            // This fails when a column is nearly a combination of the earlier ones, such as two
            // points that share one x; the diagonal of r would then be about 0.
            require(norm >= 0.000001f) { "Vectors are linearly dependent or zero so no solution." }
            val inverse = 1f / norm
            for (h in 0 until m) q[j][h] *= inverse
            // Below the diagonal r is 0. From the diagonal on, r[j][i] is the part of column i
            // along q[j].
            for (i in 0 until cols) r[j][i] = if (i < j) 0f else dot(q[j], a[i])
        }
        val yv = FloatArray(m) { y[it] ?: 0f }
        val coefficients = FloatArray(cols)
        // Solved from the highest power down, so each coefficient uses the ones already found. For
        // example, (0,1), (1,3) and (2,5) at degree 1 give c0 = 1 and c1 = 2 with confidence 1.
        for (i in n downTo 0) {
            var sum = dot(q[i], yv)
            for (j in n downTo i + 1) sum -= r[i][j] * coefficients[j]
            coefficients[i] = sum / r[i][i]
        }
        val yMean = yv.average().toFloat()
        var sumSquaredError = 0f
        var sumSquaredTotal = 0f
        for (h in 0 until m) {
            var err = yv[h] - coefficients[0]
            var term = 1f
            for (i in 1 until cols) {
                term *= x[h] ?: 0f
                err -= term * coefficients[i]
            }
            sumSquaredError += err * err
            val v = yv[h] - yMean
            sumSquaredTotal += v * v
        }
        // When every y is the same there is no spread to explain, so the fit counts as exact.
        val confidence = if (sumSquaredTotal <= 0.000001f) 1f else 1f - sumSquaredError / sumSquaredTotal
        val full = FloatArray(degree + 1)
        coefficients.copyInto(full)
        return PolynomialFit(full.toList(), confidence)
    }

    private fun dot(a: FloatArray, b: FloatArray): Float {
        var s = 0f
        for (i in a.indices) s += a[i] * b[i]
        return s
    }
}
