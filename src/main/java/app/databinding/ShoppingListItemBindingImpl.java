/*
 * Binds one shopping list row to its adapter view holder. executeBindings reads the holder's item
 * to fill the name and quantity, set the check box and fade the row, and two click sources either
 * start a view model load or open the holder's popup menu. setItem and invalidateAll set a dirty
 * bit and request a rebind, and executeBindings takes and clears the bits under the lock. No
 * observable fields are registered, so a changed item shows only after setItem or invalidateAll
 * runs again.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.torravel.ikarian.R;
import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;

import app.dao.entity.ShoppingListItem;
import fitness.ItemMapper;

import pridavel.ViewModelResultConsumer;


import shoppinglist.ShoppingListItemAdapter;

import view.listeners.ClickListener;

import strings.TextJoiner;

import java.util.Objects;

public final class ShoppingListItemBindingImpl extends ShoppingListItemBinding implements ClickListener.Callback {

    /**
     * Bit 0x1 means a new item and 0x2 an invalidateAll; the constructor replaces the initial
     * all-ones value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public final MaterialCardView card;

    public final ClickListener checkCallback;

    public final ClickListener cardCallback;

    public ShoppingListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, with no included layouts and no id-only views; every slot comes from a
        // binding tag in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ShoppingListItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 0 is the card root, 1 the inner layout, 2 the check box, 3 the name text, 4 the
        // quantity text and 5 the icon; the parent takes them in the order check box, quantity,
        // name, icon, layout.
        super(
                bindingComponent,
                root,
                (AppCompatCheckBox) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (IconicsImageView) bindings[5],
                (ConstraintLayout) bindings[1]
        );
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.checkBox.setTag(null);
        this.quantityText.setTag(null);
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 2 opens the popup menu and id 1 starts the load; executeBindings attaches the
        // first to iconImage and the second to card.
        checkCallback = new ClickListener(this, 2);
        cardCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with no field slots there is nothing to report.
        return false;
    }

    @Override
    public final void setItem(ShoppingListItemAdapter.ShoppingListItemViewHolder item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
    @Override
    public final void onItemClick(int sourceInt) {
        // Each case reads item once and does nothing when no holder is set.
        switch (sourceInt) {
            case 1: {
                ShoppingListItemAdapter.ShoppingListItemViewHolder item = this.item;
                boolean callbackItemJavaLangObjectNull = (item) != (null);
                if (callbackItemJavaLangObjectNull) {
                    ShoppingListItemAdapter.ShoppingListItemListener listener = item.adapter.listener;
                    ShoppingListItem shoppingListItem = item.item;
                    // The adapter's listener must be a ShoppingListFragment; any other listener
                    // type makes this cast throw ClassCastException.
                    ShoppingListViewModel viewModel = ((ShoppingListFragment) listener).viewModel;
                    CompositeDisposable disposables = viewModel.disposables;
                    MaybeSource source = viewModel.repository.load();
                    // flatMapSingle turns the loaded value into a Single through this mapper,
                    // which also has the clicked item, so the chain yields at most one result for
                    // the consumer.
                    ItemMapper mapper = new ItemMapper(viewModel, shoppingListItem, 2);
                    Objects.requireNonNull(source);
                    ViewModelResultConsumer consumer = new ViewModelResultConsumer(viewModel, 4);
                    // With no error handler, a failure goes to RxJavaPlugins as an
                    // OnErrorNotImplementedException; an empty load completes through the empty
                    // action and delivers nothing.
                    Consumer<Throwable> errorConsumer = Functions.ON_ERROR_MISSING;
                    MaybeCallbackObserver observer = new MaybeCallbackObserver<>(consumer, errorConsumer, Functions.EMPTY_ACTION);
                    Objects.requireNonNull(observer, "observer is null");
                    // The subscription is kept in the view model's disposables.
                    try {
                        // A NullPointerException from subscribing propagates as it is, and any
                        // other throwable is wrapped in one with the original as its cause.
                        Maybe.wrap(source).flatMapSingle(mapper).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                    }
                    // If the composite is already disposed, add disposes the observer at once,
                    // which cancels the load.
                    disposables.add(observer);
                }
                break;
            }
            case 2: {
                ShoppingListItemAdapter.ShoppingListItemViewHolder item = this.item;
                boolean callbackItemJavaLangObjectNull = (item) != (null);
                if (callbackItemJavaLangObjectNull) {
                    item.popupMenu.show();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingListItemAdapter.ShoppingListItemViewHolder item = this.item;
        String displayName = null;
        String gramNameAndQuantity = null;
        float itemItemIsRemovedFloat1Float07f = 0f;
        boolean removed = false;
        boolean autoAdded = false;
        int quantityVisibility = 0;

        // Mask 0x3 covers a new item (0x1) and invalidateAll (0x2); either one recomputes every
        // text, the check state and the alpha.
        long dirtyFlagsXY = dirtyFlags & 0x3l;
        if (dirtyFlagsXY != 0) {

            // With no holder, the name and quantity are cleared, the box is unchecked, the
            // quantity is hidden and alpha stays 0f, so the row is drawn fully transparent.
            if (item != null) {
                displayName = item.item.getDisplayName();
                // Removed items are drawn faded.
                itemItemIsRemovedFloat1Float07f = item.item.isRemoved() ? 0.7f : 1.0f;
                ShoppingListItem i = item.item;
                // The quantity text has three cases: weight and sortOrder both null uses the
                // automatic ranges, a non-null sortOrder uses the meals-served plural, and
                // anything else uses the weight in grams.
                if (i.weight == null && i.sortOrder == null) {
                    // Automatic items show their meals served and gram ranges.
                    if (i.isAutomatic()) {
                        ShoppingListItem i$1 = item.item;
                        // Equal values give a single amount: price 100 with unitPrice 150 formats
                        // the range string with 100 then 150, while both at 150 format the single
                        // string with 150. unitPrice must be non-null, or equals throws.
                        String gramName = i$1.unitPrice.equals(i$1.price)
                                ? item.itemView.getResources().getString(R.string.model_shopping_list_item_quantity_in_grams, i$1.unitPrice)
                                : item.itemView.getResources().getString(R.string.model_shopping_list_item_range_quantity_in_grams, i$1.price, i$1.unitPrice);
                        // Equal counts use the plural keyed on maxQuantity, so both at 2 pick the
                        // form for 2; min 2 with max 3 uses the range string with 2 and 3.
                        // maxQuantity must be non-null.
                        String perWeekName = i$1.maxQuantity.equals(i$1.minQuantity)
                                ? item.itemView.getResources().getQuantityString(R.plurals.model_shopping_list_item_meals_served, i$1.maxQuantity.intValue(), i$1.maxQuantity)
                                : item.itemView.getResources().getString(R.string.model_shopping_list_item_range_meals_served, i$1.minQuantity, i$1.maxQuantity);
                        // The meals part comes first, then ", ", then the grams part.
                        gramNameAndQuantity = TextJoiner.join(perWeekName, ", ", gramName);
                    } else {
                        // An item with neither weight nor sortOrder that is not automatic gets no
                        // quantity text.
                        gramNameAndQuantity = null;
                    }
                } else {
                    gramNameAndQuantity = i.sortOrder != null
                            ? item.itemView.getResources().getQuantityString(R.plurals.model_shopping_list_item_meals_served, i.sortOrder.intValue(), i.sortOrder)
                            : item.itemView.getResources().getString(R.string.model_shopping_list_item_quantity_in_grams, i.weight);
                }
                removed = item.item.isRemoved();
                autoAdded = item.item.isAutomatic();
            }

            if ((dirtyFlagsXY) != 0) {
                if (autoAdded) {
                    dirtyFlags |= 0x8l;
                } else {
                    dirtyFlags |= 0x4l;
                }
            }

            // Only automatic items show the quantity text; for all others it is set but stays
            // GONE.
            quantityVisibility = autoAdded ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on the invalidateAll bit, after construction, and not on
        // every setItem.
        if ((dirtyFlags & 0x2l) != 0) {
            this.card.setOnClickListener(this.cardCallback);
            this.iconImage.setOnClickListener(this.checkCallback);
        }
        if ((dirtyFlagsXY) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, removed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, gramNameAndQuantity);
            this.quantityText.setVisibility(quantityVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, displayName);
            // setAlpha exists from API 11 on; the check skips it on older builds.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(itemItemIsRemovedFloat1Float07f);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits; 0x2 alone passes mask 0x3, so all views are applied again
            // and the listeners re-attached.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 37 is the same one setItem announces through notifyPropertyChanged; any other id
        // returns false.
        if (37 == variableId) {
            setItem((ShoppingListItemAdapter.ShoppingListItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
