/*
 * Increments a cart item's quantity by one, posts the cart total plus one unit price, then passes
 * the item to the view model's updateCartItem; a total of 10.00 with price 2.50 posts 12.50.
 */
package lanbero;

import androidx.lifecycle.MutableLiveData;

import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;

import java.util.function.Consumer;

import java.math.BigDecimal;
import java.util.Objects;

public final class QuantityIncrementConsumer implements Consumer {
    public final LanbeRoCartViewModel viewModel;

    public QuantityIncrementConsumer(LanbeRoCartViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        LanbeRoCartViewModel viewModel = this.viewModel;
        ProductCartItem item = (ProductCartItem) obj;
        BigDecimal total = viewModel.cartTotal.getValue();
        item.quantity++;
        MutableLiveData totalData = viewModel.cartTotal;
        // A null total throws here, after the quantity has already changed.
        Objects.requireNonNull(total);
        totalData.postValue(total.add(item.getProduct().price));
        viewModel.updateCartItem(item);
    }
}
