package lanbero;



import app.order.BrandOrderWithItems;

import app.orders.ui.BrandOrderSummary;

public final class OrderSubscribeMapper implements kotlin.jvm.functions.Function1 {
    public static final OrderSubscribeMapper INSTANCE = new OrderSubscribeMapper();

    @Override
    public final Object invoke(Object obj) {
        // The paged order as the orders list shows it (its items flattened and sorted).
        return new BrandOrderSummary((BrandOrderWithItems) obj);
    }
}
