package ui.text.style

import unit.TextUnit
import units.TextUnits

/**
 * Data class for indentation for paragraph text rendering.
 *
 */
data class TextIndent (

    /**
     * Specifies the indent applied to first line of each paragraph.
     */
    val firstLine: TextUnit = TextUnits.of(0),

    /**
     * Specifies the indent applied to second line and later lines of each paragraph.
     */
    val restLine: TextUnit = TextUnits.of(0)
) {
    /**
     * Output matches the generated data class form: TextIndent(firstLine=..., restLine=...).
     */
    override fun toString(): String {
        return "TextIndent(firstLine=$firstLine, restLine=$restLine)"
    }

    /**
     * Built from the same zero values as the constructor defaults.
     */
    companion object {
        /**
         * Provides default indentation (no indentation for both first and rest lines).
         */
        val None = TextIndent(
            firstLine = TextUnits.of(0),
            restLine = TextUnits.of(0)
        )
    }
}
