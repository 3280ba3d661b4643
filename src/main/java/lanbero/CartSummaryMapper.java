package lanbero;

import app.callbacks2.ResponseMapper;

import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;


import java.math.BigDecimal;
import java.util.List;

public final class CartSummaryMapper implements androidx.arch.core.util.Function, kotlin.jvm.functions.Function1 {
    public final LanbeRoCartViewModel viewModel;

    public CartSummaryMapper(LanbeRoCartViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        LanbeRoCartViewModel viewModel = this.viewModel;
        BigDecimal total = (BigDecimal) obj;
        // Pairs the total with the value mapped from the first cart item, or null for an empty cart
        String label = (String) ((List<ProductCartItem>) viewModel.cartItems.getValue()).stream().findFirst()
                .map(ResponseMapper.cartItemMapper).orElse(null);
        return new androidx.core.util.Pair<>(total, label);
    }

    /** The same mapping as a Kotlin function (Transformations.map takes one). */
    @Override
    public final Object invoke(Object obj) {
        return apply(obj);
    }
}
