package selection

/**
 * A list of items the user picks one of.
 */
object ItemAdapter {
    /** Told which item was picked. */
    fun interface ClickDispatcher {
        fun onItemSelected(argument: Any?)
    }
}
