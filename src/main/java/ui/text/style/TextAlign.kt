package ui.text.style

/**
 * Specifies the horizontal alignment of the text within its container.
 */
class TextAlign(val code: Int) {

    override fun equals(other: Any?): Boolean {
        return other is TextAlign && code == other.code
    }

    override fun hashCode(): Int = code

    /**
     * Any code other than 1 to 6 prints as Invalid.
     */
    override fun toString(): String {
        return when (code) {
            1 -> "Left"
            2 -> "Right"
            3 -> "Center"
            4 -> "Justify"
            5 -> "Start"
            6 -> "End"
            else -> "Invalid"
        }
    }
}
