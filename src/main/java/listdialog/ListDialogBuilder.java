/*
 * Collects settings through setters and chainable methods, then build() makes a new untitled
 * Dialog on each call. The content is the given view if one is set, otherwise a vertical
 * RecyclerView over the adapter. The margin becomes padding on that content, and the window is
 * placed at the bottom at full width.
 */
package listdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A dialog showing one list (a RecyclerView over the given adapter) at the bottom of the screen,
 * with the given margin around it.
 */
public final class ListDialogBuilder {
    public final Context context;
    private RecyclerView.Adapter<?> adapter;
    /**
     * One flag controls both back-button cancelling and cancelling on a touch outside the dialog.
     */
    private boolean cancelable = true;
    /**
     * Applied in pixels as padding on all four sides of the content; 0 unless set.
     */
    private int margin;
    private View view;
    private boolean showDividers;

    public ListDialogBuilder(Context context) {
        this.context = context;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public boolean getCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public ListDialogBuilder margin(int margin) {
        this.margin = margin;
        return this;
    }

    /** Shows this view instead of a list over the adapter. */
    public ListDialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    /** Draws a divider between the rows of the list. */
    public ListDialogBuilder setShowDividers(boolean showDividers) {
        this.showDividers = showDividers;
        return this;
    }

    /** The same as margin(int). */
    public ListDialogBuilder setPadding(int padding) {
        return margin(padding);
    }

    /** The same as build(). */
    public Dialog create() {
        return build();
    }

    public Dialog build() {
        View list;
        // A non-null custom view takes precedence, so the adapter is not used once setView has
        // been given one.
        if (view != null) {
            list = view;
        } else {
            RecyclerView adapterList = new RecyclerView(context);
            adapterList.setLayoutManager(new LinearLayoutManager(context));
            adapterList.setAdapter(adapter);
            // With clipToPadding off, rows scroll through the padded margin instead of being cut
            // at its edge.
            adapterList.setClipToPadding(false);
            list = adapterList;
        }
        // Dividers go only on a RecyclerView, so a custom view that is itself a RecyclerView gets
        // them too, and any other view ignores the flag.
        if (showDividers && list instanceof RecyclerView) {
            ((RecyclerView) list).addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        }
        list.setPadding(margin, margin, margin, margin);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full width with wrap-content height lets the dialog grow only as tall as its content.
        dialog.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        // If getWindow() returns null, the dialog keeps its default placement and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
