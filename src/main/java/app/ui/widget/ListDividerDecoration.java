/*
 * Draws the given drawable as a horizontal divider under each visible child except the last. Each
 * divider spans the parent's width minus its padding and the adjustable left and right offsets.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    /**
     * The offsets are mutable, and changes take effect on the next draw.
     */
    public int leftOffset;
    public int rightOffset;

    public ListDividerDecoration(Drawable divider) {
        this.divider = divider;
        this.leftOffset = 0;
        this.rightOffset = 0;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + this.leftOffset;
        int right = parent.getWidth() - parent.getPaddingRight() - this.rightOffset;
        // No divider after the last child.
        int childCount = parent.getChildCount() - 1;

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            // Children of a RecyclerView carry RecyclerView.LayoutParams, which hold the margins
            // read below.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height. No offset is reserved for it, and onDraw paints beneath the items.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + this.divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }
    }
}
