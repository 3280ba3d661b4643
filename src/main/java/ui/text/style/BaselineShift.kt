package ui.text.style

/**
 * Baseline shift style that specifies the baseline locations.
 */
data class BaselineShift(
    /**
     * The baseline offset multiplier.
     */
    val multiplier: Float
)
