package lanbero;

import app.callbacks2.ResponseMapper;

import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;

import java.util.Collection$_EL;

import java.math.BigDecimal;
import java.util.List;

public final class CartSummaryMapper implements n.a_2 {
    public final LanbeRoCartViewModel viewModel;

    public CartSummaryMapper(LanbeRoCartViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        LanbeRoCartViewModel viewModel = this.viewModel;
        BigDecimal total = (BigDecimal) obj;
        // Pairs the total with the value mapped from the first cart item, or null for an empty cart
        String label = (String) Collection$_EL.stream((List<ProductCartItem>) viewModel.cartItems.getValue()).findFirst()
                .map(ResponseMapper.cartItemMapper).orElse(null);
        return new r2.b_2<>(total, label);
    }
}
