package units

import geometry.PackedVector

/** Packs a velocity's x and y (pixels per second) into one Long, x in the high half. */
object VelocityPacking {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = PackedVector.pack(x, y)
}
