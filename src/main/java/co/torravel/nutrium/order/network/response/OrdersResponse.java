/*
 * Page of orders returned by SingleOrderService.index, together with a meta block that holds a
 * limit.
 */
package co.torravel.nutrium.order.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrdersResponse {
    @SerializedName("meta")
    private Meta mMeta;
    @SerializedName("orders")
    private List<OrderResponse> mOrderResponses;

    public Meta getMeta() {
        return mMeta;
    }

    public List<OrderResponse> getOrders() {
        return mOrderResponses;
    }

    /**
     * Only limit is mapped from meta. Gson ignores any other keys in that block.
     */
    public static class Meta {
        @SerializedName("limit")
        private int mLimit;

        public int getLimit() {
            return mLimit;
        }
    }
}
