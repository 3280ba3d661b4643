/*
 * Watches an adapter of the search screen and reacts only to moved items. When a move starts or
 * ends at the first visible row, it re-anchors the search list's LinearLayoutManager at that
 * position with the row's current top offset.
 */
package app.physicalactivity.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;

public final class ScrollPositionKeeper extends RecyclerView.AdapterDataObserver {

    public final PhysicalActivitiesSearchActivity activity;

    public ScrollPositionKeeper(PhysicalActivitiesSearchActivity physicalActivitiesSearchActivity) {
        this.activity = physicalActivitiesSearchActivity;
    }

    // Keeps the first visible row in place when it matches one of the given positions
    @Override
    public final void onItemRangeMoved(int i, int i2, int i3) {
        // i is the move's source position and i2 its target, and the source is checked first.
        boolean atFirstPosition = ((LinearLayoutManager) this.activity.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == i;
        int position = -1;
        if (atFirstPosition) {
            position = i;
        } else if (((LinearLayoutManager) this.activity.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == i2) {
            position = i2;
        }
        if (position == -1) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.activity.recyclerView.getLayoutManager();
        View findViewByPosition = linearLayoutManager.findViewByPosition(position);
        // Example: the first visible row 0 moved, and its decorated top of -20 with a top
        // decoration of 4 gives an offset of -24; if that row has no view laid out the offset is
        // 0.
        linearLayoutManager.scrollToPositionWithOffset(position, findViewByPosition != null ? linearLayoutManager.getDecoratedTop(findViewByPosition) - linearLayoutManager.getTopDecorationHeight(findViewByPosition) : 0);
    }
}
