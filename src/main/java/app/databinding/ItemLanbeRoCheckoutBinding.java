/*
 * Fills one checkout row from a ProductCartViewHolder. executeBindings looks up the cart item at
 * the holder's current adapter position and writes the brand, product name, amount and a "size x
 * quantity" line into four text views. setItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. The row registers no observables, so onFieldChange never triggers one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.orders.ui.ProductCartAdapter;
import format.AmountFormatter;
import brand.Brand;

import co.torravel.ikarian.R;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Locale;

public final class ItemLanbeRoCheckoutBinding extends ItemPrescriptionCheckoutBindingBase  {

    /**
     * Only the thumbnail is located by id, at slot 5; slots 1 to 4 are tagged text views and slot
     * 0 is the root layout.
     */
    public final static SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_product_prescription_checkout_siv_thumbnail, 5);
    }

    /**
     * Bit 1 means a new item was set and bit 2 a full invalidation; the constructor's -1 is
     * replaced by invalidateAll.
     */
    public long mDirtyFlags;

    public ItemLanbeRoCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemLanbeRoCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base fields in this order: 3 to firstText, 2 to secondText, 1 to
        // thirdText, 4 to fourthText and 5 to thumbnail.
        super(bindingComponent, root, (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (ShapeableImageView) bindings[5]);

        this.mDirtyFlags = -1L;
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void setItem(ProductCartAdapter.ProductCartViewHolder item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 37 matches the variable id that setVariable accepts.
        this.notifyPropertyChanged(37);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String brandName = null;
        String amount;
        String name;
        String quantityStr;

        // Takes and clears the pending bits under the lock; they stay cleared even when the row
        // returns early below for position -1.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ProductCartAdapter.ProductCartViewHolder item = this.mItem;
        long itemDirty = dirtyFlags & 3L;
        // Uses getBindingAdapterPosition; a holder whose row was removed reports -1 and keeps
        // its current texts.
        if (itemDirty != 0L && item != null && item.getBindingAdapterPosition() == -1) {
            return;
        }
        // Each text re-reads the cart at the same position, so all of the row's data comes from
        // the item at that index in the adapter's list.
        if (itemDirty != 0L && item != null) {
            ProductCartItem cart = item.adapter.items.getItem(item.getBindingAdapterPosition());
            amount = AmountFormatter.formatPair(cart.getAmount(), cart.getProduct().unit);
            name = item.adapter.items.getItem(item.getBindingAdapterPosition()).getProduct().name;
            ProductCartItem quantityCart = item.adapter.items.getItem(item.getBindingAdapterPosition());
            // Uses the default locale; a formatted product amount A with quantity 3 gives "A x 3".
            quantityStr = String.format(Locale.getDefault(), "%s x %d",
                    AmountFormatter.formatPair(quantityCart.getProduct().amount, quantityCart.getProduct().unit),
                    quantityCart.quantity);
            Brand brand = item.adapter.items.getItem(item.getBindingAdapterPosition()).getProduct().getBrand();
            brandName = brand.name;
        } else {
            // With no item, all four texts are set to null.
            name = null;
            amount = null;
            quantityStr = null;
        }

        if (itemDirty != 0L) {
            TextBindingAdapter.setText(this.firstText, brandName);
            TextBindingAdapter.setText(this.secondText, name);
            TextBindingAdapter.setText(this.thirdText, amount);
            TextBindingAdapter.setText(this.fourthText, quantityStr);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Nothing is registered for change tracking, so no field change requests a rebind.
        return false;

    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setItem((ProductCartAdapter.ProductCartViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
