/*
 * Binds one cart product row. setItem stores a LanbeRoAdapter.ProductViewHolder, sets bit 0x1 and
 * requests a rebind; executeBindings then fills the texts, enabled states and unit-price
 * visibility from the holder's item. Two ClickListener objects, numbered 1 and 2, route clicks on
 * the decrement and increment buttons into onItemClick. That method reaches the cart view model
 * through the holder's adapter listener and hands the first matching cart entry to a quantity
 * consumer. The listeners are attached only on a full bind (bit 0x2), while item changes refresh
 * just the displayed values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.torravel.ikarian.R;
import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;


import java.util.List;

import adapters.TextBindingAdapter;
import app.callbacks5.MatchingPredicate;
import app.callbacks5.VersionWeekdayPredicate;
import app.orders.ui.CartScreenState;
import app.orders.ui.LanbeRoAdapter;
import view.listeners.ClickListener;
import pricing.PriceFormat;
import lanbero.QuantityDecrementConsumer;
import lanbero.QuantityIncrementConsumer;

public final class LanbeRoItemBindingImpl extends LanbeRoItemBinding implements ClickListener.Callback {

    //region ViewBinding
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 12 are found by id. Only slot 9, the thumbnail, becomes a field; the three
        // container layouts are not kept.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_product_prescription_product_siv_thumbnail, 9);
        sViewsWithIds.put(R.id.item_product_prescription_product_cl_info, 10);
        sViewsWithIds.put(R.id.item_product_prescription_product_cl_amount_summary, 11);
        sViewsWithIds.put(R.id.item_product_prescription_product_cl_quantity, 12);
    }

    /**
     * Bits: 0x1 item set, 0x2 full bind. The constructor's invalidateAll replaces the -1 start
     * value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public LanbeRoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LanbeRoItemBindingImpl(DataBindingComponent bindingComponent,
                                               View root,
                                               Object[] bindings) {
        // The casts map slot 3 to productName, 2 to productBrand, 8 to productSubtitle, 1 to
        // productSku, 6 to quantityText, 4 to priceText, 7 to decrementButton and 5 to
        // incrementButton.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[5]
                , (ShapeableImageView) bindings[9]);
        this.productName.setTag(null);
        this.productBrand.setTag(null);
        this.productSubtitle.setTag(null);
        this.productSku.setTag(null);
        this.quantityText.setTag(null);
        this.priceText.setTag(null);
        this.decrementButton.setTag(null);
        this.incrementButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The number given to each listener is the index onItemClick receives: 1 for decrement, 2
        // for increment.
        decrementCallback = new ClickListener(this, 1);
        incrementCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    public final ClickListener decrementCallback;
    public final ClickListener incrementCallback;
    //endregion

    @Override
    public final void setItem(LanbeRoAdapter.ProductViewHolder item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 37 matches the one setVariable maps to this setter.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    //region MethodsWithCallbacks
    @Override
    public final void onItemClick(int index) {
        boolean itemJavaLangObjectNull = false;
        switch (index) {
            case 1: {
                // The holder is read at click time, so a click after setItem(null) does nothing.
                LanbeRoAdapter.ProductViewHolder itemGenerated = this.item;
                itemJavaLangObjectNull = (itemGenerated) != (null);
                if (itemJavaLangObjectNull) {
                    // The adapter's listener must be a CartScreenState; any other listener type
                    // makes this cast throw ClassCastException.
                    LanbeRoAdapter.Listener adapterListener = itemGenerated.this$0.listener;
                    ProductCartItem itemItem = itemGenerated.item;
                    LanbeRoCartViewModel cartViewModel = ((CartScreenState) adapterListener).viewModel;
                    List<ProductCartItem> value = cartViewModel.cartItems.getValue();
                    // An unset cart list means nothing changes. Otherwise only the first entry
                    // accepted by the predicate is passed to the consumer, and no match leaves the
                    // cart untouched.
                    if (value != null) {
                        value.stream().filter(new MatchingPredicate(
                                itemItem,
                                1
                        )).findFirst().ifPresent(new QuantityDecrementConsumer(cartViewModel));
                    }
                }
                break;
            }
            case 2: {
                LanbeRoAdapter.ProductViewHolder itemGenerated = this.item;
                itemJavaLangObjectNull = (itemGenerated) != (null);
                if (itemJavaLangObjectNull) {
                    LanbeRoAdapter.Listener adapterListener = itemGenerated.this$0.listener;
                    ProductCartItem itemItem = itemGenerated.item;
                    LanbeRoCartViewModel cartViewModel = ((CartScreenState) adapterListener).viewModel;
                    List<ProductCartItem> value = cartViewModel.cartItems.getValue();
                    if (value != null) {
                        // Same path as the decrement case, but with a different predicate and the
                        // increment consumer.
                        value.stream().filter(new VersionWeekdayPredicate(
                                itemItem,
                                1
                        )).findFirst().ifPresent(new QuantityIncrementConsumer(cartViewModel));
                    }
                }
                break;
            }
        }
    }
    //endregion

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every value starts as null, false or zero. A null holder therefore clears all texts and
        // disables both buttons.
        String priceTextFormatPrice = null;
        String productBrandName = null;
        String productSubtitleText = null;
        String productSkuText = null;
        String quantityTextValue = null;
        String unitPriceText = null;
        boolean decrementButtonIsAvailable = false;
        boolean incrementButtonIsQuantityBelowLimit = false;
        int priceTextVisibility = 0;
        LanbeRoAdapter.ProductViewHolder item = this.item;
        // 0x3 is the item bit plus the full-bind bit, so either a new holder or invalidateAll
        // recomputes every displayed value.
        if ((0x3L & dirtyFlags) != 0L) {
            boolean hasSeveralUnits = false;
            if (item != null) {
                // Example: quantity 1 makes hasSeveralUnits false and hides the unit price;
                // quantity 3 makes it true and shows it.
                hasSeveralUnits = item.item.quantity > 1;

                // The unit price string is a string resource filled with PriceFormat.format of the
                // product's price and currency code, using the row view's context.
                unitPriceText = item.itemView.getContext().getString(
                        R.string.fragment_product_prescription_cart_unit_price,
                        PriceFormat.format(item.item.getProduct().price, item.item.getProduct().currencyCode));
                // isQuantityBelowLimit only controls whether the increment button is enabled.
                // isAvailable controls the decrement button and the enabled state of productName
                // and quantityText.
                incrementButtonIsQuantityBelowLimit = item.isQuantityBelowLimit();

                priceTextFormatPrice = item.formatPrice();

                quantityTextValue = String.valueOf(
                        item.item.quantity
                );

                productSkuText = item.item.getProduct().sku;
                decrementButtonIsAvailable = item.isAvailable();

                productBrandName = item.item.getProduct().getBrand().name;

                productSubtitleText = item.item.getProduct().subtitle;
            }
            if ((0x3L & dirtyFlags) != 0L) {
                dirtyFlags |= hasSeveralUnits ? 0x8L : 0x4L;
            }

            // the unit price is only shown when more than one unit is in the cart
            priceTextVisibility = hasSeveralUnits ? View.VISIBLE : View.INVISIBLE;
        }
        // All views are written after every value is computed. A null holder leaves the price
        // INVISIBLE, which still keeps its space in the row, rather than GONE.
        if ((0x3L & dirtyFlags) != 0L) {
            this.productName.setEnabled(decrementButtonIsAvailable);
            TextBindingAdapter.setText(this.productName, priceTextFormatPrice);
            TextBindingAdapter.setText(this.productBrand, productBrandName);
            TextBindingAdapter.setText(this.productSubtitle, productSubtitleText);
            TextBindingAdapter.setText(this.productSku, productSkuText);
            this.quantityText.setEnabled(decrementButtonIsAvailable);
            TextBindingAdapter.setText(this.quantityText, quantityTextValue);
            TextBindingAdapter.setText(this.priceText, unitPriceText);
            this.priceText.setVisibility(priceTextVisibility);
            this.decrementButton.setEnabled(decrementButtonIsAvailable);
            this.incrementButton.setEnabled(incrementButtonIsQuantityBelowLimit);
        }
        // Listeners are attached only on a full bind. After a setItem alone the existing listeners
        // still work, because they read the current holder when clicked.
        if ((0x2L & dirtyFlags) != 0L) {
            this.decrementButton.setOnClickListener(this.decrementCallback);
            this.incrementButton.setOnClickListener(this.incrementCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 37 is the only variable. Any other id returns false, and a value of another type
        // fails the cast.
        if (37 == variableId) {
            setItem((LanbeRoAdapter.ProductViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
