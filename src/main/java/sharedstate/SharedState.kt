package sharedstate

/**
 * What the fragments of one activity share through SharedViewModel: the last error to show (null
 * while there is none).
 */
data class SharedState(
    val error: Throwable? = null
)
