/*
 * Binds one shopping-list row: when setItem marks it dirty, executeBindings recomputes the name,
 * quantity label, progress bar, progress text, content visibility and row alpha from the holder's
 * entry, and a full invalidation also attaches the two click listeners. Bit 1 of dirtyFlags means
 * the item changed and bit 2 means invalidateAll. Clicks return through onItemClick with id 1 for
 * the options card, which posts an open-list event to the fragment's view model, and id 2 for the
 * icon, which shows the holder's popup menu.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dao.entity.DietEntry;
import app.shoppinglist.ShoppingListItemWithName;

import adapters.TextBindingAdapter;

import co.torravel.ikarian.R;
import co.torravel.nutrium.shoppinglist.view.ShoppingListsFragment;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mikepenz.iconics.view.IconicsImageView;

import app.event.Event;

import shoppinglist.ShoppingListAdapter;

import view.listeners.ClickListener;

public final class ItemShoppingListBindingImpl extends ItemShoppingListBinding implements ClickListener.Callback {
    /**
     * Ids of views that have no binding expressions, mapped to slots 8 and 9 of the 10-slot array
     * built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_shopping_list_cl_content, 8);
        sViewsWithIds.put(R.id.item_shopping_list_g_options, 9);
    }

    public final MaterialCardView optionsCard;
    public final ClickListener iconClickCallback;
    public final ClickListener cardClickCallback;
    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 2, so the first pass
     * binds both the row values and the listeners.
     */
    public long dirtyFlags = -1;

    public ItemShoppingListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private ItemShoppingListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ConstraintLayout) bindings[5],
                (LinearProgressIndicator) bindings[7],
                (TextView) bindings[6],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (IconicsImageView) bindings[4],
                (ConstraintLayout) bindings[1]);

        // Clears the tags data binding used to locate each view during mapBindings.
        contentLayout.setTag(null);
        progressBar.setTag(null);
        progressText.setTag(null);
        countText.setTag(null);
        nameText.setTag(null);
        iconView.setTag(null);
        rootLayout.setTag(null);

        optionsCard = (MaterialCardView) bindings[0];
        optionsCard.setTag(null);

        // Stores this binding on the root so DataBindingUtil.getBinding can retrieve it from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The ids 2 and 1 are what onItemClick switches on to tell icon taps from card taps.
        iconClickCallback = new ClickListener(this, 2);
        cardClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and resets the flags under the lock, so a setItem arriving during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ShoppingListAdapter.ShoppingListViewHolder item = this.item;

        boolean containsQuantity = false;
        String quantityString = null;
        CharSequence description = null;
        boolean isEmpty = false;
        int quantity = 0;
        String completedText = null;
        int contentVisibility = 0;
        int size = 0;
        int visibility = 0;
        float alpha = 0;

        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                if (item.item.quantity != null) {
                    // The quantity is both the plural selector and the format argument, e.g. 3
                    // picks the plural form for 3 and inserts 3.
                    quantityString = item.itemView.getResources().getQuantityString(R.plurals.fragment_shopping_lists_information_number_of_weeks,
                            item.item.quantity, item.item.quantity);
                }
                containsQuantity = item.item.quantity != null;
                quantity = item.getQuantity();
                // With enabled, the row counts as complete when getQuantity() equals the item
                // count and the list is not empty, e.g. 4 of 4 items gives alpha 0.7; otherwise it
                // is complete when endMinute equals a non-zero startMinute.
                boolean checkQuantity = item.item.enabled ? item.getQuantity() == (item.item.enabled ? item.item.getItems().size() : item.item.startMinute) && !item.hasNoItems() : item.item.endMinute == item.item.startMinute && item.item.startMinute != 0;
                alpha = checkQuantity ? 0.7f : 1.0f;
                isEmpty = item.hasNoItems();
                description = item.item.description;
                // Becomes the progress bar maximum and the second progress-text argument, so
                // enabled entries count items and others use startMinute.
                size = item.item.enabled ? item.item.getItems().size() : item.item.startMinute;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags = dirtyFlags | (containsQuantity ? 32L : 16L);
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags = dirtyFlags | (isEmpty ? 8L : 4L);
            }
            // With a null item these fall back to the defaults above: count text GONE, content
            // VISIBLE, progress 0 of 0, and alpha 0.
            visibility = containsQuantity ? View.VISIBLE : View.GONE;
            contentVisibility = isEmpty ? View.GONE : View.VISIBLE;
            completedText = progressText.getResources().getString(R.string.fragment_shopping_lists_completed_progress, quantity, size);
        }

        if ((dirtyFlags & 3L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            progressBar.setMax(size);
            progressBar.setProgress(quantity);
            TextBindingAdapter.setText(progressText, completedText);
            TextBindingAdapter.setText(countText, quantityString);
            countText.setVisibility(visibility);
            TextBindingAdapter.setText(nameText, description);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(alpha);
            }
        }
        // Listeners are attached only on a full invalidation, since they do not change with the
        // item.
        if ((dirtyFlags & 2L) != 0) {
            this.iconView.setOnClickListener(this.iconClickCallback);
            this.optionsCard.setOnClickListener(this.cardClickCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * No observable fields are registered, so no change notification needs handling.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(ShoppingListAdapter.ShoppingListViewHolder item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1;
        }
        // 37 is the item variable id, the same one setVariable checks.
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public void onItemClick(int callbackId) {
        switch (callbackId) {
            case 1: {
                ShoppingListAdapter.ShoppingListViewHolder item = this.item;
                boolean hasItem = item != null;
                if (hasItem) {
                    ShoppingListAdapter.ShoppingListListener listener;
                    listener = item.adapter.listener;
                    DietEntry dietEntry = item.item;

                    // Assumes the adapter's listener is a ShoppingListsFragment; any other
                    // listener makes this cast throw ClassCastException.
                    ShoppingListsViewModel viewModel = ((ShoppingListsFragment) listener).viewModel;
                    viewModel.openListEvent.postValue(new Event<>(new ShoppingListItemWithName(dietEntry.id, dietEntry.description)));
                }
                break;
            }
            case 2: {
                ShoppingListAdapter.ShoppingListViewHolder item = this.item;
                // Taps before any item is set do nothing because of this null check.
                boolean hasItem = item != null;
                if (hasItem) {
                    item.popupMenu.show();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setItem((ShoppingListAdapter.ShoppingListViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
