/*
 * Click listener for a traversal: each expanded ExpandableItem it receives is collapsed and
 * refreshed, its sub-item count is added to a caller-owned counter, and the item is remembered.
 * Once any item is remembered, a later SubItem makes onClick return true.
 */
package app.expandable;

import nk.AdapterBase;
import nk.AdapterItem;
import nk.ExpandableItem;
import nk.SubItem;

import q.ItemSet;

import sk.ClickListener;

public final class ExpandHandler implements ClickListener<AdapterItem> {

    public ItemSet<AdapterItem> selectedItems;

    public final int[] indexHolder;

    public ExpandHandler(final int[] holder) {
        indexHolder = holder;
        selectedItems = new ItemSet<AdapterItem>(0);
    }

    @Override
    public final boolean onClick(final AdapterBase<AdapterItem> adapter, final AdapterItem item, final int index) {
        if (index == -1) {
            return false;
        }
        if ((selectedItems.size > 0) && (item instanceof SubItem)) {
            final SubItem<?> subItem = (SubItem<?>) item;
            subItem.getParent();
            return true;
        } else if (item instanceof ExpandableItem) {
            final ExpandableItem<?> expandable = (ExpandableItem<?>) item;
            if (expandable.isExpanded()) {
                expandable.setExpanded(false);
                expandable.refresh();
                if (expandable.getSubItems() != null) {
                    // Adds rather than assigns, so several items collapsed in one traversal sum
                    // their children; for example 2 and 3 sub-items leave 5 in slot 0.
                    indexHolder[0] += expandable.getSubItems().size();
                    selectedItems.add(item);
                }
            }
        }
        return false;
    }
}
