/*
 * Forwards a click on an item row's popup menu to that row's holder and returns true for every
 * item, so the click counts as handled even for ids the holder ignores.
 */
package shoppinglist;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class ShoppingListItemPopupListener implements PopupMenu.OnMenuItemClickListener {
    public final ShoppingListItemAdapter.ShoppingListItemViewHolder viewHolder;

    public ShoppingListItemPopupListener(ShoppingListItemAdapter.ShoppingListItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        viewHolder.onOptionSelected(menuItem);
        return true;
    }
}
