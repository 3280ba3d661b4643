/*
 * Gives the items in a RecyclerView's first row a top offset computed from a value supplied by
 * library code; other rows are left unchanged.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.materialviewpager.j_2;
import com.github.florent37.materialviewpager.k_2;

public final class TopOffsetDecoration extends RecyclerView.ItemDecoration {
    public boolean applied = false;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        Context context = parent.getContext();
        // j_2.c runs only once per decoration instance, on the first offset request.
        if (!this.applied) {
            j_2.c(context, parent);
            this.applied = true;
        }

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // The first row holds one item for non-grid layouts and spanCount items for a grid. For
        // example, a span count of 3 covers positions 0 to 2.
        int columns = 1;
        if (manager instanceof GridLayoutManager) {
            columns = ((GridLayoutManager) manager).getSpanCount();
        }

        com.github.florent37.materialviewpager.f_2 params = j_2.a(context);
        // When the lookup returns null, no offset is set.
        if (params != null) {
            // Only the items of the first row get the top offset.
            if (holder.getLayoutPosition() < columns) {
                int marginTop = params.f.H1;
                // 10 is added before the k_2.b conversion, and the result is rounded to whole
                // pixels.
                outRect.top = Math.round(k_2.b(marginTop + 10, context));
            }

        }
    }
}
