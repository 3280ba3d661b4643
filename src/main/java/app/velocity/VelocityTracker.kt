package app.velocity

import com.google.gson.internal.d_2
import fitting.PolynomialFitting
import geometry.PackedVector
import units.VelocityPacking
import kotlin.math.abs

/**
 * Computes velocity estimates from the most recent samples added to the tracker.
 */
class VelocityTracker {
    /**
     * Ring buffer of the last HISTORY_SIZE samples. A null slot has not been written yet.
     */
    private val samples: Array<PointAtTime?> = arrayOfNulls<PointAtTime>(HISTORY_SIZE)

    /** The current sample index.  */
    private var index: Int = 0

    /**
     * Adds a user's movement to the tracker. You should call this for the down, move and up event.
     *
     * @param timeMillis The sample time, in milliseconds.
     * @param point       The point that represents the position.
     */
    fun addSample(timeMillis: Long, point: Long) {
        // The index advances before the write, so it always points at the newest sample. The first
        // sample lands in slot 1.
        index = (index + 1) % HISTORY_SIZE
        samples[index] = PointAtTime(point, timeMillis)
    }

    /**
     * Computes velocity estimates for the pointer at the time of the last provided data point and
     * returns the estimated velocity packed into a Long.
     *
     * @return The estimated velocity, packed into a Long.
     */
    fun computeVelocity(): Long {
        val valuesX: MutableList<Float?> = ArrayList<Float?>()
        val valuesY: MutableList<Float?> = ArrayList<Float?>()
        val positions: MutableList<Float?> = ArrayList<Float?>()
        // A local copy walks backwards without moving the write position.
        var index = this.index
        val newestSample = samples[index]
        var estimate: VelocityEstimate
        if (newestSample != null) {
            var accumulatingIndex = 0
            var oldestSample: PointAtTime = newestSample
            var sample = samples[index]
            while (sample != null) {
                val ageMs = newestSample.time - sample.time
                // oldestSample trails the walk by one, so this is the gap to the next newer
                // sample.
                val deltaTimeMs = abs(sample.time - oldestSample.time).toFloat()
                // With the newest sample at 200, samples at 190 and 150 are kept (the 40 ms gap is
                // allowed), and a sample at 90 stops the walk because its age is 110.
                if (ageMs > MAX_AGE_MILLISECONDS || deltaTimeMs > MAX_GAP_MILLISECONDS) break
                val point = sample.point
                valuesX.add(PackedVector.Companion.getX(point))
                valuesY.add(PackedVector.Companion.getY(point))
                // Times are negative ages, so the newest sample sits at t = 0.
                positions.add(
                    -ageMs.toFloat()
                )
                // From slot 0 the pre-decrement below wraps to HISTORY_SIZE - 1.
                index = if (index == 0) HISTORY_SIZE else index
                oldestSample = sample
                sample = samples[--index]
                // Stops after one full lap so no slot is read twice.
                if (++accumulatingIndex >= HISTORY_SIZE) {
                    break
                }
            }
            // With fewer than three samples, velocity is zero but duration and offset are still
            // real.
            if (accumulatingIndex >= 3) {
                try {
                    // Fit a polynomial curve to the sampled values.
                    val fitX = PolynomialFitting.fitPolynomial(positions, valuesX)
                    val fitY = PolynomialFitting.fitPolynomial(positions, valuesY)
                    // Coefficient 1 is the slope at t = 0 in pixels per millisecond. For example,
                    // 0.5 becomes 500 pixels per second.
                    val vx = fitX.coefficients.get(1)
                    val vy = fitY.coefficients.get(1)
                    estimate = VelocityEstimate(
                        d_2.d(vx * MILLISECONDS_PER_SECOND, vy * MILLISECONDS_PER_SECOND),  // pixelsPerSecond
                        fitX.confidence * fitY.confidence,  // confidence
                        newestSample.time - oldestSample.time,  // duration
                        PackedVector.Companion.minus(newestSample.point, oldestSample.point) // offset
                    )
                } catch (ex: IllegalArgumentException) {
                    estimate = VelocityEstimate.Companion.ZERO
                }
            } else {
                estimate = VelocityEstimate(
                    PackedVector.Companion.VECTOR_ZERO,  // pixelsPerSecond
                    1.0f,  // confidence
                    newestSample.time - oldestSample.time,  // duration
                    PackedVector.Companion.minus(newestSample.point, oldestSample.point) // offset
                )
            }
        } else {
            estimate = VelocityEstimate.Companion.ZERO
        }
        val velocity: kotlin.Long = estimate.pixelsPerSecond
        return VelocityPacking.pack(PackedVector.Companion.getX(velocity), PackedVector.Companion.getY(velocity))
    }

    private companion object {
        const val HISTORY_SIZE = 20
        const val MAX_AGE_MILLISECONDS = 100
        const val MAX_GAP_MILLISECONDS = 40
        const val MILLISECONDS_PER_SECOND = 1000
    }
}
