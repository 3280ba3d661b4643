/*
 * Adds a fixed gap below RecyclerView items by setting only the bottom of each item's offsets.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childViewIndex = parent.getChildLayoutPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (childViewIndex < manager.getItemCount()) {
            // Only the bottom edge is set; the other sides keep the values already in outRect.
            outRect.bottom = this.spacing;
        }
    }
}
