/*
 * Watches the shopping list adapter and reacts only to item moves. When a move starts or ends at
 * the first visible row, it scrolls back so that row's position stays at the top with its current
 * offset. Both methods read the layout manager from the fragment's binding, which must be a
 * LinearLayoutManager for the casts to work.
 */
package app.shoppinglist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;

public final class ShoppingListScrollObserver extends RecyclerView.AdapterDataObserver {
  public final ShoppingListFragment fragment;

  public ShoppingListScrollObserver(ShoppingListFragment fragment) {
    this.fragment = fragment;
  }

  // Keeps the first visible row anchored when one of the given positions is that row.
  @Override
  public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    int positionStart;
    // fromPosition is checked first, so if both positions were first visible, the old position
    // wins.
    if (isFirstVisiblePosition(fromPosition)) {
      positionStart = fromPosition;
    } else if (isFirstVisiblePosition(toPosition)) {
      positionStart = toPosition;
    } else {
      positionStart = RecyclerView.NO_POSITION;
    }

    if (positionStart == RecyclerView.NO_POSITION) {
      return;
    }

    LinearLayoutManager layoutManager =
        (LinearLayoutManager) fragment.binding.recyclerView.getLayoutManager();
    // The view is null when the position is not laid out; top then stays 0, and the row is pinned
    // at the top edge.
    View firstVisibleView = layoutManager.findViewByPosition(positionStart);
    int top = 0;
    if (firstVisibleView != null) {
      // The offset is the decorated top minus the top decoration height; for example, a decorated
      // top of -20 with an 8-pixel decoration gives -28.
      top =
          layoutManager.getDecoratedTop(firstVisibleView)
              - layoutManager.getTopDecorationHeight(firstVisibleView);
    }
    layoutManager.scrollToPositionWithOffset(positionStart, top);
  }

  public boolean isFirstVisiblePosition(int position) {
    // Queried fresh on each call, so the answer reflects the layout at the moment of the move
    // callback.
    int firstVisibleItemPosition =
        ((LinearLayoutManager) fragment.binding.recyclerView.getLayoutManager())
            .findFirstVisibleItemPosition();
    return firstVisibleItemPosition == position;
  }
}
