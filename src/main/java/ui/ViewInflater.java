package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a row layout with the context of the list it goes into.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    /**
     * The view whose context is used (usually the parent list), the layout, the parent that
     * supplies the layout params, and whether the row is attached to it at once.
     */
    public static View inflate(ViewGroup contextView, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutRes, root, attachToRoot);
    }
}
