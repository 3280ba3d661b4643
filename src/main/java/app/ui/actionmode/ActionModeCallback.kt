/*
 * Supplies the menu and the click handling for a text-selection action mode. The menu lists only
 * the actions whose callback is non-null, and a click dispatches by item id to that callback. The
 * callbacks are mutable, so the menu reflects them as they are at the moment the mode is created.
 */
package app.ui.actionmode

import android.graphics.RectF
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * The floating text toolbar's content: the area of the selection (contentRect) and the actions it
 * offers. An action is shown only when its callback is set; choosing one runs it and closes the
 * action mode.
 */
open class ActionModeCallback(
    var contentRect: RectF = RectF(),
    var onCopyRequested: (() -> Unit)? = null,
    var onPasteRequested: (() -> Unit)? = null,
    var onCutRequested: (() -> Unit)? = null,
    var onSelectAllRequested: (() -> Unit)? = null
) {
    fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        requireNotNull(menu) { "onCreateActionMode requires a non-null menu" }
        requireNotNull(mode) { "onCreateActionMode requires a non-null mode" }
        // Each id doubles as the order value, so the items sort as copy, paste, cut, select all.
        onCopyRequested?.let { menu.add(0, ID_COPY, ID_COPY, android.R.string.copy).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM) }
        onPasteRequested?.let { menu.add(0, ID_PASTE, ID_PASTE, android.R.string.paste).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM) }
        onCutRequested?.let { menu.add(0, ID_CUT, ID_CUT, android.R.string.cut).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM) }
        onSelectAllRequested?.let { menu.add(0, ID_SELECT_ALL, ID_SELECT_ALL, android.R.string.selectAll).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM) }
        return true
    }

    fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // A null item or an unknown id returns false and leaves the mode open; a known id whose
        // callback was cleared after the menu was built does nothing but still closes the mode.
        when (item?.itemId) {
            ID_COPY -> onCopyRequested?.invoke()
            ID_PASTE -> onPasteRequested?.invoke()
            ID_CUT -> onCutRequested?.invoke()
            ID_SELECT_ALL -> onSelectAllRequested?.invoke()
            else -> return false
        }
        mode?.finish()
        return true
    }

    companion object {
        const val ID_COPY = 0
        const val ID_PASTE = 1
        const val ID_CUT = 2
        const val ID_SELECT_ALL = 3
    }
}
