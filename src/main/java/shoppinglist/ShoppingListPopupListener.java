/*
 * Forwards a click on a shopping-list row's popup menu to that row's holder and returns true for
 * every item, including ids the holder ignores.
 */
package shoppinglist;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class ShoppingListPopupListener implements PopupMenu.OnMenuItemClickListener {
    public final ShoppingListAdapter.ShoppingListViewHolder viewHolder;

    public ShoppingListPopupListener(ShoppingListAdapter.ShoppingListViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        viewHolder.onOptionSelected(menuItem);
        return true;
    }
}
