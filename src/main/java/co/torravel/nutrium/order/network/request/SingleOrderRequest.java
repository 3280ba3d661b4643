/*
 * Wraps an order in an outer object so the body sent by SingleOrderService.create reads as an
 * order key holding the order.
 */
package co.torravel.nutrium.order.network.request;

import com.google.gson.annotations.SerializedName;

public class SingleOrderRequest {
    @SerializedName("order")
    private final OrderRequest mLanbeRoOrder;

    public SingleOrderRequest(OrderRequest lanbeRoOrder) {
        mLanbeRoOrder = lanbeRoOrder;
    }

    public OrderRequest getOrderRequest() {
        return mLanbeRoOrder;
    }
}
