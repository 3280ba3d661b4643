package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listdialog.ListDialogBuilder

/**
 * A dialog at the bottom of the screen listing the rows of an adapter (the dashboard's recipes).
 * Expanded, the list takes the whole height of the screen; otherwise it wraps its rows.
 */
class DialogBuilder(private val context: Context) {
    var adapter: RecyclerView.Adapter<*>? = null
    var isExpanded: Boolean = false
    private var margin: Int = 0

    /** The space around the list, in pixels. */
    fun setMargin(margin: Int): DialogBuilder {
        this.margin = margin
        return this
    }

    fun build(): Dialog {
        val builder = ListDialogBuilder(context)
        builder.setAdapter(adapter)
        builder.margin(margin)
        val dialog = builder.build()
        if (isExpanded) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }
}
