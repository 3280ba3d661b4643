/*
 * Two member-less interfaces extend ClickListener.Callback, with Callback2 nested inside
 * ExtendedCallback.
 */
package callback

import view.listeners.ClickListener.Callback

interface ExtendedCallback: Callback {
    interface Callback2: Callback
}
