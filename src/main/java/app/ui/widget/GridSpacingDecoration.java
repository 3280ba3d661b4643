/*
 * Spaces the items of a five-column grid so that every gap between neighbouring columns equals
 * spacing, the outer edges get none, and each row after the first gets a top gap.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // A view without an adapter position gets no offsets at all.
        if (position < 0) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        } else {
            // Spacing for a grid of five columns.
            int column = position % 5;

            // With spacing 10, column 0 gets left 0 and right 8, column 1 gets left 2 and right 6,
            // and column 4 gets left 8 and right 0. Each pair of neighbours therefore adds up to
            // 10.
            outRect.left = column * this.spacing / 5;
            outRect.right = this.spacing - (column + 1) * this.spacing / 5;

            if (position >= 5) {
                outRect.top = this.spacing;
            }
        }
    }
}
