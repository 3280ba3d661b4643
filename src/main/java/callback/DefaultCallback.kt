package callback

/**
 * Callback type that adds nothing to BaseCallback.
 */
public interface DefaultCallback : BaseCallback {
}
