package app.velocity

import geometry.PackedVector

/**
 * Data point recorded on a velocity tracker.
 *
 * @param point The point on a plane represented as 2 32-bit floats packed into one Long.
 * @param time  The corresponding timestamp.
 */
class PointAtTime(point: Long, time: Long) {

    /** The point on a plane represented as 2 32-bit floats packed into one Long.  */
    val point: Long

    /** The corresponding timestamp.  */
    val time: Long

    init {
        this.point = point
        this.time = time
    }

    override fun toString(): String {
        return ("PointAtTime(point=" + PackedVector.Companion.toString(point) +
                ", time=" + time + ")"
                )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointAtTime) return false

        // Points are compared through PackedVector rather than as raw Long values.
        if (!PackedVector.Companion.equals(point, other.point)) return false
        if (time != other.time) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, through the same PackedVector helper, so
     * equal objects hash alike. Keep the two methods in step.
     */
    override fun hashCode(): Int {
        var result = PackedVector.Companion.hashCode(point)
        result = 31 * result + time.hashCode()
        return result
    }
}
