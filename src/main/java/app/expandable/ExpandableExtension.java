/*
 * Keeps ExpandableItem expansion state in step with an ItemAdapter. It collapses every expanded
 * item on update or restore, saves expanded identifiers to a Bundle and re-expands matching items
 * later, and collapses expanded items at the start of a removed range. Collapsing runs an
 * ExpandHandler traversal that counts the hidden children, then removes that many rows after the
 * parent. withAdapter must run first, because most methods here dereference adapter.
 */
package app.expandable;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nk.AdapterBase;
import nk.AdapterItem;
import nk.Extension;
import nk.ExpandableItem;
import nk.Identifiable;
import nk.ItemAdapter;
import nk.RemovableAdapter;

import sk.ClickListener;

/**
 * ExpandableExtension adds support for expanding and collapsing {@link ExpandableItem} items.
 *
 * @param <Item> the type of the adapter items
 */
public final class ExpandableExtension<Item extends AdapterItem> implements Extension<Item> {

    /**
     * Set only by withAdapter; until then it is null, so saving, restoring with a bundle,
     * updating, expanding or collapsing throws NullPointerException.
     */
    public ItemAdapter<Item> adapter;

    public ExpandableExtension() {
        super();
        new SparseIntArray();
    }

    @Override
    public final Extension withAdapter(final ItemAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * Goes through all items and collapses every expanded item
     */
    @Override
    public final void onUpdate() {
        this.collapseAll();
    }

    /**
     * Goes through all items and collapses every expanded item
     */
    @Override
    public final void onRestore() {
        this.collapseAll();
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onItemClick(final View item, final int index, final AdapterItem mdc) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void restoreInstanceState(final Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Identifiers are compared as strings because saveInstanceState writes them that way; a
        // missing key yields null, and then nothing is expanded.
        final ArrayList<String> expanded = bundle.getStringArrayList("bundle_expanded");
        int originalSize = this.adapter.size;
        for (int index = 0; index < originalSize; index++) {
            final String identifier = String.valueOf(this.adapter.getItem(index).getIdentifier());
            if (expanded != null && expanded.contains(identifier)) {
                this.expand(index);
                // Re-reads the size after each expand, so the loop bound follows any change expand
                // makes to the item count.
                originalSize = this.adapter.size;
            }
        }
    }

    @Override
    public final void saveInstanceState(final Bundle outState) {
        final ArrayList<String> expanded = new ArrayList<String>();
        final int size = this.adapter.size;
        for (int i = 0; i < size; i++) {
            final Identifiable identifiable = this.adapter.getItem(i);
            if (identifiable instanceof ExpandableItem) {
                final ExpandableItem<?> item = (ExpandableItem<?>) identifiable;
                if (item.isExpanded()) {
                    expanded.add(String.valueOf(identifiable.getIdentifier()));
                }
            }
        }
        // The key is written even when the list is empty, so a later restore finds an empty list
        // rather than null.
        outState.putStringArrayList("bundle_expanded", expanded);
    }

    public final void collapseAll() {
        final List<Integer> positions = new ArrayList<Integer>();
        int size = this.adapter.size;
        for (int i = 0; i < size; i++) {
            final Item item = this.adapter.getItem(i);
            if (item instanceof ExpandableItem && ((ExpandableItem<?>) item).isExpanded()) {
                positions.add(Integer.valueOf(i));
            }
        }
        size = positions.size();
        final int[] array = new int[size];
        for (int i = 0; i < size; i++) {
            array[i] = positions.get(i);
        }
        // Collapses from the last position to the first so removing one item's rows never shifts
        // an earlier item still waiting: with expanded items at 2 and 5 holding 3 children each,
        // collapsing 5 first removes 6 to 8 and item 2 stays at 2, whereas collapsing 2 first
        // would move item 5 to position 2.
        for (int i = array.length - 1; i >= 0; i--) {
            this.collapse(array[i]);
        }
    }

    public final void expand(final int position) {
        final Item item = this.adapter.getItem(position);
        if (item != null && item instanceof ExpandableItem) {
            final ExpandableItem<?> expandable = (ExpandableItem<?>) item;
            // Null, non-expandable and already expanded items are left untouched, so calling
            // expand twice does not toggle an item back.
            if (!expandable.isExpanded()) {
                expandable.toggle();
                expandable.refresh();
            }
        }
    }

    /**
     * Collapse a specific item on a given position
     *
     * @param position the global position
     */
    public final void collapse(final int position) {
        // One-element array shared by reference with the ExpandHandler, which adds each hidden
        // sub-item count into slot 0 for the removal below.
        final int[] collapseCount = new int[]{0};
        this.adapter.traverse((ClickListener<Item>) (ClickListener) new ExpandHandler(collapseCount), position, true);
        final AdapterBase<Item> subAdapter = this.adapter.getSubAdapter(position);
        if (subAdapter != null && subAdapter instanceof RemovableAdapter) {
            final RemovableAdapter<Item> removableAdapter = (RemovableAdapter<Item>) subAdapter;
            // Removal starts one past the collapsed item; for example position 4 with 3 counted
            // children passes 5 and 3. If there is no sub-adapter or it is not a RemovableAdapter,
            // items change state but no rows are removed.
            removableAdapter.removeRange(position + 1, collapseCount[0]);
        }
    }

    /**
     * Refreshes an expandable item
     *
     * @param view     the view
     * @param position the global position
     */
    @Override
    public final void onBindItem(final View view, final int position, final AdapterItem item) {
        if (item instanceof ExpandableItem) {
            ExpandableItem<?> expandable = (ExpandableItem<?>) item;
            expandable.refresh();
        }
    }

    /**
     * Collapses the item at the start of the removed range while it is expanded
     *
     * @param positionStart the first position of the range
     * @param itemCount     the number of items in the range
     */
    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        // Runs itemCount times, and each pass re-reads the item at positionStart, so after a
        // collapse the item now sitting there is checked too; an itemCount of 0 does nothing.
        for (int i = positionStart; i < positionStart + itemCount; i++) {
            Item item = this.adapter.getItem(positionStart);
            if (item instanceof ExpandableItem && ((ExpandableItem) item).isExpanded()) {
                this.collapse(positionStart);
            }
        }
    }


}
