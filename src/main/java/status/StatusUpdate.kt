package status

/**
 * A status change that a screen's view model posts to its observers as one value
 * (auth.DispatchingCallback kind 0 forwards it to the live data).
 */
class StatusUpdate(
    @JvmField val status: String,
    @JvmField val message: String? = null,
)
