/*
 * Response returned by SingleOrderService.create, with the order nested under order and the
 * BaseOrderResponse totals at the top level.
 */
package co.torravel.nutrium.order.network.response;

import com.google.gson.annotations.SerializedName;

public class SingleOrderResponse extends BaseOrderResponse {
    @SerializedName("order")
    private OrderResponse mOrderResponse;

    public OrderResponse getOrderResponse() {
        return mOrderResponse;
    }
}
