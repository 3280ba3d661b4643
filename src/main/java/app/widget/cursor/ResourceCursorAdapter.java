package app.widget.cursor;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * Cursor adapter that keeps a layout resource and a layout inflater for its views.
 */

public abstract class ResourceCursorAdapter extends CursorAdapter {
    public int layoutResource;
    public int dropDownViewResource;
    public LayoutInflater layoutInflater;

    /**
     * Creates the adapter for the given layout.
     *
     * @param context             The context used to obtain the layout inflater
     * @param layout              resource identifier of a layout file used
     *                            for both the item views and the drop-down views.
     */
    @Deprecated
    public ResourceCursorAdapter(Context context,
                                 int layout) {
        super(context, null, 0);
        // The same layout serves both item views and drop-down views until one of the two is
        // changed.
        layoutResource = this.dropDownViewResource = layout;
        // The inflater comes from the context given here, not from the application context.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

}
