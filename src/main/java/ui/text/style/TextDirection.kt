/*
 * Wraps an integer code for bidirectional text direction, with equality and hash based on the code
 * alone.
 */
package ui.text.style

/**
 * Indicates the direction used for bidirectional text.
 */
class TextDirection(val code: Int) {

    override fun equals(other: Any?): Boolean {
        return other is TextDirection && code == other.code
    }

    override fun hashCode(): Int = code

    /**
     * Codes 1 to 5 have names; any other code prints Invalid.
     */
    override fun toString(): String {
        return when (code) {
            1 -> "Ltr"
            2 -> "Rtl"
            3 -> "Content"
            4 -> "ContentOrLtr"
            5 -> "ContentOrRtl"
            else -> "Invalid"
        }
    }
}
