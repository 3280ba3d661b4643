/*
 * Adds nothing to ClickListener.Callback, imported here under the alias BaseCallback.
 */
package callback

import view.listeners.ClickListener.Callback as BaseCallback

public interface DefaultCallback : BaseCallback {
}
